package com.pelnorel.android.shard.event

/**
 * ライブイベント
 *
 * @property liveId [kotlin.String] ライブID
 */
class CwLiveReceiveEvent(
    val liveId: String
) {
    /**
     * Empty companion object, usable as a receiver for companion extension functions.
     */
    companion object
}
