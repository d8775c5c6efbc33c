/*
 * Looks up a room's draft keyed by both the given room id and the id the account repository
 * returns for the current user.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.DraftChat
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.DraftChatRepository

/**
 * Reads the current account's draft of a room.
 */
class GetDraftChatUseCaseImpl(
    private val draftChatRepository: DraftChatRepository,
    private val accountRepository: AccountRepository
) : GetDraftChatUseCase {
    fun execute(roomId: Long): DraftChat = draftChatRepository.find(roomId, accountRepository.getMyId())
}
