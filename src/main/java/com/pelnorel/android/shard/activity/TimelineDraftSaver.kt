/*
 * Suspending helper that passes the input view's current message to the view model, which saves it
 * as a draft if needed.
 */
package com.pelnorel.android.shard.activity

internal class TimelineDraftSaver(
    private val activity: TimelineActivity
) {

    suspend fun run() {
        with(activity) {
            viewModel.saveDraftIfNeeded(binding.inputView.message)
        }
    }
}
