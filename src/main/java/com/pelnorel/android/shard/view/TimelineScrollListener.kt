/*
 * Republishes RecyclerView scroll callbacks as shared flows: every vertical delta, and state
 * changes only while scrolling is false. Each flow buffers one extra value, and tryEmit drops a
 * value that does not fit.
 */
package com.pelnorel.android.shard.view

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow

class TimelineScrollListener : RecyclerView.OnScrollListener() {
  val scrollDeltas = MutableSharedFlow<Int>(extraBufferCapacity = 1)
  val stateChanges = MutableSharedFlow<Int>(extraBufferCapacity = 1)

  // trueの間はスクロール状態の通知を止め、スクロール停止時に解除する
  var scrolling = false

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    if (!scrolling) {
      stateChanges.tryEmit(newState)
    }
    // The flag is cleared after the emit check, so the idle state that ends a suppressed scroll is
    // itself not emitted.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      scrolling = false
    }
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    scrollDeltas.tryEmit(dy)
  }
}
