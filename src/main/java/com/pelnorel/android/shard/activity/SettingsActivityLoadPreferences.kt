/*
 * Initializes preferences before fetching, and a failed fetch is only logged, never rethrown.
 */
package com.pelnorel.android.shard.activity

internal suspend fun SettingsActivity.loadPreferences() {
    viewModel.initializePreference()
    viewModel.fetch()
        .onFailure { throwable ->
            logger.logWithError(SettingsActivity.TAG, throwable)
        }
}
