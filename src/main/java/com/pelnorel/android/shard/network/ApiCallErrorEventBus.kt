/*
 * Keeps only the latest posted event for each runtime class: posting a second event of the same
 * class replaces the first.
 */
package com.pelnorel.android.shard.network

import java.util.concurrent.ConcurrentHashMap

@Deprecated(message = "")
object ApiCallErrorEventBus {
    val events = ConcurrentHashMap<Class<*>, Any>()

    fun post(errorEvent: Any) {
        synchronized(events) {
            events[errorEvent.javaClass] = errorEvent
        }
    }
}
