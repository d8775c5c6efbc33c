/*
 * Saves or clears the room's draft text. Non-blank text goes through the save use case. Blank text
 * deletes the stored draft for the current account and resets the room's has-draft flag, reaching
 * through the use case implementations to their repositories and DAO.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.DraftChat
import com.pelnorel.android.domain.usecase.DeleteDraftChatUseCaseImpl
import com.pelnorel.android.domain.usecase.UpdateHasDraftMessageUseCaseImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

internal suspend fun TimelineViewModel.saveDraftChat(draftText: String) {
    // Whitespace-only text counts as blank, so it clears the draft instead of saving it.
    if (draftText.isNotBlank()) {

// ドラフト保存
        saveDraftChatUseCase.execute(
            DraftChat(
                roomId = roomId,
                message = draftText
            )
        )
    } else {

// ドラフトクリア
        val deleteDraftChatUseCaseImpl = deleteDraftChatUseCase as DeleteDraftChatUseCaseImpl
        // The delete is keyed by both the room id and the user's own account id.
        val accountId = deleteDraftChatUseCaseImpl.accountRepository.getMyId()
        deleteDraftChatUseCaseImpl.draftChatRepository.deleteByRoomId(roomId, accountId)

// RoomのドラフトFlagをクリア
        val roomRepository = (updateHasDraftMessageUseCase as UpdateHasDraftMessageUseCaseImpl).roomRepository as RoomRepositoryImpl
        (roomRepository.roomDao as RoomDaoImpl).updateHasDraftMessage(roomId, false)
    }
}
