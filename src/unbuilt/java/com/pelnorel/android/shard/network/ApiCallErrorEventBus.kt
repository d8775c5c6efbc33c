package com.pelnorel.android.shard.network

import java.util.concurrent.ConcurrentHashMap

@Deprecated(message = "")
object ApiCallErrorEventBus {
    private val errorEvents = ConcurrentHashMap<Class<*>, Any>()

    fun post(errorEvent: Any) {
        synchronized(errorEvents) {
            // A newer event of the same class replaces the stored one.
            errorEvents[errorEvent.javaClass] = errorEvent
        }
    }
}
