/*
 * Call-end action that stops the live service and then finishes the activity.
 */
package com.pelnorel.android.shard.activity

class CwLiveCallEndAction(
    private val activity: CwLiveActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.stopLiveService()
        activity.finish()
    }
}
