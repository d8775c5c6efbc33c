/*
 * Forwards the chosen time and whether it is the start bound, and logs errors instead of
 * propagating them.
 */
package com.pelnorel.android.shard.activity

internal suspend fun SettingsActivity.selectPushStopTime(time: String, isFromTime: Boolean) {
    runCatching {
        viewModel.onSelectLimitTime(time, isFromTime)
    }.onFailure { throwable ->
        logger.logWithError(SettingsActivity.TAG, throwable)
    }
}
