/*
 * Passes the chosen holiday flags as a list, with false, and logs any thrown error instead of
 * propagating it.
 */
package com.pelnorel.android.shard.activity

internal suspend fun SettingsActivity.selectPushHolidays(settings: BooleanArray) {
    runCatching {
        viewModel.onSelectPushHoliday(settings.toList(), false)
    }.onFailure { throwable ->
        logger.logWithError(SettingsActivity.TAG, throwable)
    }
}
