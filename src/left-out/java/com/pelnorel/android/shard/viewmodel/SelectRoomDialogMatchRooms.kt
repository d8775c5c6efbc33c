/*
 * Builds the room list for the room-selection dialog: a blank keyword loads the default rooms, and
 * any other keyword loads matching rooms. Only rooms allowed for the dialog's saved mode are kept.
 * The casts to concrete implementations throw ClassCastException if other implementations are
 * injected.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
import com.pelnorel.android.shard.usecase.RoomListUseCaseImpl

internal suspend fun SelectRoomDialogViewModel.filterMatchRooms(keyword: String): List<Room> {
    val roomListUseCase = roomListUseCase as RoomListUseCaseImpl
    val roomRepository = roomListUseCase.roomRepository as RoomRepositoryImpl
    // A whitespace-only keyword such as "  " also counts as blank.
    val rooms = if (keyword.isBlank()) {
        roomRepository.getDefaults()
    } else {
        roomRepository.getKeywordRooms(keyword)
    }
    val roomService = roomService as RoomServiceImpl
    return rooms.filter {
        // The mode is read from saved state under "MODE" for each room, and checkNotNull throws if
        // it is missing.
        when (checkNotNull(savedStateProvider.get<SelectRoomDialogViewModel.Mode>("MODE"))) {
            SelectRoomDialogViewModel.Mode.Attachment -> roomService.canUploadFile(it)
            SelectRoomDialogViewModel.Mode.Task -> it.canAddTask()
            SelectRoomDialogViewModel.Mode.Profile -> it.canSendMessage()
        }
    }
}
