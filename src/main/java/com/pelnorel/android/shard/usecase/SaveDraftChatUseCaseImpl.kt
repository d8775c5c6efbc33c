/*
 * Saves a chat draft for the current account, then flags the draft's room as holding one. execute
 * first reads the account id, because the repository save is keyed by it. The save returns a
 * Result, whose failure is logged and not rethrown, and the room's draft flag is then set through
 * the room DAO.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.DraftChat
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.DraftChatRepository
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl

class SaveDraftChatUseCaseImpl(
    private val draftChatRepository: DraftChatRepository,
    private val accountRepository: AccountRepository,
    private val roomDao: RoomDaoImpl,
    private val logger: Logger
) : SaveDraftChatUseCase {
    suspend fun execute(draftChat: DraftChat) {
        val accountId = accountRepository.getMyId()
        // A failed save is only logged; the room is still marked as having a draft.
        draftChatRepository.save(draftChat, accountId).onFailure {
            // The error is tagged with the class name and logged with report = true, and execution
            // carries on to the flag update.
            logger.e("SaveDraftChatUseCaseImpl", throwable = it, report = true)
        }
        roomDao.updateHasDraftMessage(draftChat.roomId, true)
    }

    companion object
}
