/*
 * Provides an app-wide event bus: post pushes any object into one shared flow, and subscribe
 * returns that flow narrowed to a single exact class.
 */
package com.pelnorel.android.shard.misc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

/**
 * # FlowEventBus
 *
 * Kotlin FlowをイベントバスのようにするためのUtility
 */
@Suppress("EXPERIMENTAL_API_USAGE", "ObjectPropertyName")
object FlowEventBus {

    /**
     * With no replay, a subscriber sees only events posted after it starts collecting; the
     * unbounded extra buffer keeps tryEmit from failing when subscribers are slow.
     */
    @PublishedApi
    internal val events =
        MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = Int.MAX_VALUE)

    fun post(event: Any) {
        events.tryEmit(event)
    }

    /**
     * Matching compares exact classes, so a subclass instance never reaches a subscriber of its
     * parent type.
     */
    fun <T : Any> subscribe(type: Class<T>): Flow<T> {
        return events
            .filter { it.javaClass == type }
            .mapNotNull { type.cast(it) }
    }
}
