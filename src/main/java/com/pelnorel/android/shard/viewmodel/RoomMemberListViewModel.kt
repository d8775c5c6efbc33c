/*
 * A view model that reads the room id from saved state, holds a search query, and reports a
 * tracking event when the search view is clicked.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.usecase.RoomMemberListUseCase
import com.pelnorel.android.domain.usecase.RoomMemberListUseCaseImpl
import com.pelnorel.android.shard.tracker.Tracker

class RoomMemberListViewModel(
  roomMemberListUseCase: RoomMemberListUseCaseImpl,
  private val savedStateHandle: SavedStateHandle,
  internal val tracker: Tracker,
) : ViewModel() {
  internal val roomMemberListUseCase: RoomMemberListUseCaseImpl = roomMemberListUseCase

  /**
   * Falls back to 0 when the ROOM_ID entry is absent or null.
   */
  val roomId: Long get() = savedStateHandle.get<Long>("ROOM_ID") ?: 0L

  var query = ""

  fun dispatchSearchViewClickEvent() {
    // Reads roomId at call time, so the event carries the current saved-state value.
    tracker.tdUtils.trackEvent(roomId, "member_list_tap_search")
  }
}
