/*
 * Runs once the room has been fetched: it rejects an empty room, stores the room as room data,
 * points the periodic updater at this room ID, and marks the timeline as not yet opened with new
 * chats loading.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.repository.datasource.room.toRoomData
import com.pelnorel.android.shard.updater.PeriodicalUpdaterImpl

/**
 * 取得したRoomを保存し、タイムラインの状態を初期化する。
 */
internal class OnCreateAfterFetch(
    private val viewModel: TimelineViewModel,
) : () -> Unit {
    override fun invoke() {
        // Throwing here stops the rest of setup, so nothing is stored or scheduled for an empty
        // room.
        if (viewModel.room == Room.EMPTY) {
            throw TimelineViewModel.TimelineException("Timeline information is nothing")
        }
        viewModel.isRoomRefreshing = viewModel.roomService.hasOtherMembers(viewModel.room)
        viewModel.roomDataStore.add(viewModel.room.toRoomData())
        (viewModel.periodicalUpdater as PeriodicalUpdaterImpl).interval = viewModel.roomId
        viewModel.isTimelineOpened = false
        viewModel.isLoadingNewChats = true
    }
}
