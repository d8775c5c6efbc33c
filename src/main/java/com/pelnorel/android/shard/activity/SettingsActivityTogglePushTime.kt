/*
 * Hands the push-time toggle request to the view model from a coroutine.
 */
package com.pelnorel.android.shard.activity

internal suspend fun SettingsActivity.togglePushTime() {
    viewModel.togglePushTimeRequest()
}
