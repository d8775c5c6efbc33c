package com.pelnorel.android.shard.util

interface TDUtils {

    /**
     * Throws ClassCastException unless this object is a TDUtilsImpl.
     */
    fun trackDebugEvent(roomId: Long, message: String) {
        (this as TDUtilsImpl).trackEvent(message, roomId, null)
    }

    companion object

}
