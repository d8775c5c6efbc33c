/*
 * Holds a tracker and a mutable search query for room message search.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.tracker.Tracker

class RoomMessageSearchViewModel(
  val tracker: Tracker,
) : ViewModel() {
  var query = ""
}
