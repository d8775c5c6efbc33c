/*
 * Logs a profile display error under ProfileEditActivity.TAG, passing true.
 */
package com.pelnorel.android.shard.activity

internal fun ProfileEditActivity.logShowProfileError(e: Throwable) {
    logger.logWithError(ProfileEditActivity.TAG, e, true)
}
