/*
 * Removes the current account's reaction from a chat optimistically. The local change is emitted
 * first, and then sent through the repository. If the request fails, the reaction is restored and
 * the chat is emitted again with the error message. Either way, the chat is stored last.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.ChatRepository
import com.pelnorel.android.domain.service.reaction.ReactionService
import com.pelnorel.android.domain.usecase.UnsetReactionUseCase.ResultUnsetReaction
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

class UnsetReactionUseCaseImpl @Inject constructor(
    private val chatRepository: ChatRepository,
    private val accountRepository: AccountRepository,
    private val reactionService: ReactionService
) : UnsetReactionUseCase {
    override suspend fun execute(chatId: String) =
        execute(accountRepository.getMyId(), chatRepository.getChat(chatId))

    /**
     * An empty chat yields a flow that emits nothing and stores nothing.
     */
    private fun execute(accountId: Long, chat: Chat): Flow<ResultUnsetReaction> = if (chat == Chat.EMPTY) {
        emptyFlow()
    } else {
        flow {
            // The type is kept so a failed request can restore the reaction; it is empty when none
            // is found.
            val reactionType = chat.findReactionByAccount(accountId)?.type ?: ""
            chat.removeMyReaction(accountId)

            emit(ResultUnsetReaction(chat, null))

            chatRepository.unsetReaction(chat).onFailure {
                // Restore the removed reaction when the request fails
                chat.addMyReaction(reactionType, accountId) { reactions ->
                    reactionService.sortByReactionOrder(reactions)
                }
                emit(
                    ResultUnsetReaction(
                        chat,
                        it.message
                    )
                )
            }

            // Stores whatever state the chat ended in.
            chatRepository.addChat(chat)
        }
    }
}
