/*
 * Widens an Int uid to Long for onRemoteUserJoined, so -5 becomes -5L.
 */
package com.pelnorel.android.shard.service

internal suspend fun CwLiveService.handleRemoteUserJoined(uid: Int): Unit {
    onRemoteUserJoined(uid.toLong())
}
