package com.pelnorel.android.shard.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TimelineLayoutManager(context: Context) : LinearLayoutManager(context) {
  val screenHeight: Int = context.resources?.displayMetrics?.heightPixels
    ?: error("Can not get heightPixels")

  /**
   * Keeps the list anchored at the bottom: position 0 (the oldest) on top, the latest at the bottom.
   */
  init {
    stackFromEnd = true
  }

  /**
   * Lays out one screen height beyond each edge, so off-screen items are ready before they scroll
   * in.
   */
  override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
    extraLayoutSpace[0] = screenHeight
    extraLayoutSpace[1] = screenHeight
  }

  /**
   * Never below 0: with no items this gives 0, not -1.
   */
  val lastItemPosition: Int
    get() = (itemCount - 1).coerceAtLeast(0)

  companion object
}
