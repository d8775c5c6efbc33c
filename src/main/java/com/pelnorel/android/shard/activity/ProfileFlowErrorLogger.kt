/*
 * Sends the error to the activity logger under ProfileEditActivity.TAG, like the collector
 * variant.
 */
package com.pelnorel.android.shard.activity

internal suspend fun ProfileEditActivity.logProfileFlowError(
    error: Throwable
) {
    logger.logWithError(ProfileEditActivity.TAG, error, true)
}
