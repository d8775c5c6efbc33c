/*
 * Throttles a flow by emitting a value and dropping those that follow within period milliseconds
 * of it.
 */
package com.pelnorel.android.core.ext

import android.os.SystemClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.throttleFirst(period: Long): Flow<T> {
    require(period > 0) { "period should be positive" }
    return flow {
        var lastTime = 0L
        collect { value ->
            val currentTime = SystemClock.elapsedRealtime()
            // With period 500 and an emit at 1000, a value at 1400 is dropped and one at 1501 is
            // emitted. The first value passes once uptime exceeds period, because lastTime starts
            // at 0.
            if (currentTime - lastTime > period) {
                lastTime = currentTime
                emit(value)
            }
        }
    }
}
