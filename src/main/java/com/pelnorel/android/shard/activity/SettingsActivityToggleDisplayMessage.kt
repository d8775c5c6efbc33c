/*
 * Hands the display-message toggle to the view model from a coroutine.
 */
package com.pelnorel.android.shard.activity

internal suspend fun SettingsActivity.toggleDisplayMessage() {
    viewModel.toggleDisplayMessage()
}
