/*
 * Sets the current account's reaction on a chat optimistically and reports progress as a flow. It
 * reads the account id and the chat up front, and returns an empty flow if the chat equals
 * Chat.EMPTY. Otherwise, on collection, it updates the chat locally and emits it before the
 * repository call. If that call fails, it puts the previous reaction back and emits the chat again
 * with the error message. The chat is then saved through addChat whether or not the call failed.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.ChatRepository
import com.pelnorel.android.domain.service.reaction.ReactionService
import com.pelnorel.android.domain.service.reaction.ReactionServiceImpl
import com.pelnorel.android.domain.usecase.SetReactionUseCase.ResultSetReaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

class SetReactionUseCaseImpl(
    private val chatRepository: ChatRepository,
    private val accountRepository: AccountRepository,
    reactionService: ReactionServiceImpl
) : SetReactionUseCase {

    /**
     * Stored as the ReactionService interface, although the constructor requires the
     * implementation class.
     */
    private val reactionService: ReactionService = reactionService

    suspend fun execute(
        chatId: String,
        reactionType: ReactionType
    ): Flow<ResultSetReaction> {
        val myId = accountRepository.getMyId()
        val chat = chatRepository.getChat(chatId)
        // An empty flow completes with no emissions and no repository call, so collectors must
        // handle getting no result at all.
        if (chat == Chat.EMPTY) return emptyFlow()


        return flow {
            // An empty string means the account had no reaction before; the failure path at the
            // blank check relies on this.
            val oldReactionId = chat.findReactionByAccount(myId)?.type ?: ""
            fun getStateOfReaction(type: String, reactions: List<ReactionType>): Boolean {
                return reactions.any { it.type == type && it.accountIds?.contains(myId) ?: false }
            }
            // True when this account already has this exact reaction type; the local add is
            // skipped, but the repository call below still runs.
            val state = getStateOfReaction(reactionType.type, chat.getReactions(false))
            if (!state) {
                chat.addMyReaction(
                    reactionType.type,
                    myId
                ) { arrayList -> reactionService.sortByReactionOrder(arrayList) }
            }
            emit(ResultSetReaction(chat, null))

            // exceptionOrNull is null on success, so the rollback block only runs when the call
            // fails.
            val exception = chatRepository.setReaction(chat, reactionType).exceptionOrNull()
            // On failure, undo the local change and restore the previous reaction
            exception?.run {
                chat.removeMyReaction(myId)
                if (oldReactionId.isNotBlank()) {
                    chat.addMyReaction(
                        oldReactionId,
                        myId
                    ) { arrayList -> reactionService.sortByReactionOrder(arrayList) }
                }
                // The message comes from the Throwable and may be null.
                emit(ResultSetReaction(chat, message))
            }
            chatRepository.addChat(chat)
        }
    }


}
