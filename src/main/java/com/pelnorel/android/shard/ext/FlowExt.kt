/*
 * Drops items that arrive too soon after the last emitted one, using SystemClock.elapsedRealtime
 * in milliseconds.
 */
package com.pelnorel.android.shard.ext

import android.os.SystemClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 一定期間に一度のみ処理を行う
 *
 * @param period 一定間隔
 */
fun <T> Flow<T>.throttleFirst(period: Long): Flow<T> {
  require(period > 0) { "period should be positive" }
  return flow {
    // Each collector gets its own lastTime. Only emitted items move it forward. With period 500,
    // items at 1000, 1300 and 1501 ms give 1000 and 1501, because 300 is not above 500 and 501 is.
    var lastTime = 0L
    this@throttleFirst.collect {
      val currentTime = SystemClock.elapsedRealtime()
      if (currentTime - lastTime > period) {
        lastTime = currentTime
        emit(it)
      }
    }
  }
}
