/*
 * Offers starting a direct chat and sticking a room, forwarding each call to a use case with no
 * logic of its own.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.RoomListUseCase
import com.pelnorel.android.shard.usecase.RoomListUseCaseImpl
import com.pelnorel.android.shard.usecase.StickRoomUseCase
import com.pelnorel.android.shard.usecase.StickRoomUseCaseImpl

class RoomSearchViewModel(
  roomListUseCase: RoomListUseCaseImpl,
  stickRoomUseCase: StickRoomUseCaseImpl,
  internal val tracker: Tracker,
) : ViewModel() {
  /**
   * The constructor takes the implementation but stores it as the RoomListUseCase interface, so
   * code using this field sees only that interface.
   */
  internal val roomListUseCase: RoomListUseCase = roomListUseCase
  private val stickRoomUseCase: StickRoomUseCase = stickRoomUseCase

  suspend fun startDirectChat(
    accountId: Long,
    chatSettingsFeatureAvailable: Boolean,
  ) = roomListUseCase.startDirectChat(accountId, chatSettingsFeatureAvailable)

  /**
   * Suspends until the use case's execute finishes and returns its result.
   */
  suspend fun stickRoom(room: Room) = stickRoomUseCase.execute(room)
}
