/*
 * Logs the given throwable through the activity's logger under ProfileEditActivity.TAG.
 */
package com.pelnorel.android.shard.activity

internal suspend fun ProfileEditActivity.logProfileFlowErrorFromCollector(
    error: Throwable
) {
    logger.logWithError(ProfileEditActivity.TAG, error, true)
}
