package com.pelnorel.android.shard.activity

class TimelineOldLoadHandler(
    val activity: TimelineActivity
) : () -> Unit {
    /**
     * Delegates to the activity's check, which decides whether an older page is loaded.
     */
    override fun invoke() {
        activity.loadOldFromNetworkCheck()
    }
}
