package com.pelnorel.android.shard.activity

class TimelineNewLoadHandler(
    val activity: TimelineActivity
) : () -> Unit {
    /**
     * Delegates to the activity's check, which decides whether a newer page is loaded.
     */
    override fun invoke() {
        activity.loadNewFromNetworkCheck()
    }
}
