/*
 * Records a named user action. roomId defaults to 0L and params to null when omitted.
 */
package com.pelnorel.android.shard.application

interface UserActionTrackingService {
    fun track(roomId: Long = 0L, name: String, params: Map<String, String>? = null)
}
