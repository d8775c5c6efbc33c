/*
 * Parcelable set of parameters for starting a live session in a room. Every field has a default,
 * so an empty instance can exist, and isValid rejects it.
 */
package com.pelnorel.android.shard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CwLiveStart(
    val liveId: String = "",
    val roomId: Long = 0L,
    val limitNum: Int = 0,
    val appId: String = "",
    val accessToken: String = "",
    val realTimeMessageKey: String = "",
    val videoMuted: Boolean = true,
): Parcelable {
    /**
     * roomId, limitNum and videoMuted are not checked.
     */
    val isValid: Boolean
        get() = liveId.isNotBlank()
                && appId.isNotBlank()
                && accessToken.isNotBlank()
                && realTimeMessageKey.isNotBlank()
}
