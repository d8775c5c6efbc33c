/*
 * Forwards each action to TDUtilsImpl.trackActionWithRoom. The cast throws ClassCastException if
 * tdUtils is any other TDUtils implementation.
 */
package com.pelnorel.android.shard.application

import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.shard.util.TDUtilsImpl

/**
 * ユーザの行動履歴 を記録するService
 */
class UserActionTrackingServiceImpl(
    val tdUtils: TDUtils
) : UserActionTrackingService {

    override fun track(roomId: Long, name: String, params: Map<String, String>?) {
        (tdUtils as TDUtilsImpl).trackActionWithRoom(name, roomId, params)
    }
}
