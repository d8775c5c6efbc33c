/*
 * Logs a room filter failure under TopActivity's tag.
 */
package com.pelnorel.android.shard.activity

internal fun TopActivity.logRoomFilterError(error: Throwable) {
    logger.logWithError(TopActivity.TAG, error)
}
