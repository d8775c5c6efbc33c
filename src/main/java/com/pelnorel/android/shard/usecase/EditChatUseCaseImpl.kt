/*
 * Edits a chat message through the chat repository and returns that repository's result unchanged.
 * On success, a draft edit first clears the room's stored draft for the current account, then the
 * body is tokenized and its links collected to request previews. On a code 9 failure while editing
 * a draft, the body is saved back as the room's draft and the room is flagged as having one.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.linkpreview.RequestCreateLinkPreviewUseCase
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.DraftChat
import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.ChatRepository
import com.pelnorel.android.domain.repository.DraftChatRepository
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import com.pelnorel.syntax.domain.model.tokenizer.Tokenizer
import com.pelnorel.syntax.domain.model.tokenizer.valueOrFail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Upper bound for preview requests: a body with five or more links gets no request at all, not a
 * request for the first four.
 */
private const val MAX_LINK_COUNT = 4

class EditChatUseCaseImpl(
    private val logger: Logger,
    private val requestCreateLinkPreviewUseCase: RequestCreateLinkPreviewUseCase,
    private val accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    private val draftChatRepository: DraftChatRepository,
    private val roomDao: RoomDao
) : EditChatUseCase {

    override suspend fun execute(chatId: String, body: String, isDraft: Boolean, roomId: Long): Result<Chat> {
        // Returned as-is at the end; the onSuccess and onFailure blocks only add side effects.
        val editChatResult = chatRepository.editChat(chatId, body, isDraft)
        editChatResult.onSuccess {
            if (isDraft) {
                val myId = accountRepository.getMyId()
                draftChatRepository.deleteByRoomId(roomId, myId)
            }
            // coroutineScope waits for the launched preview job, so execute returns only after the
            // link preview request finishes. Failures in that job are logged and do not propagate
            // out of execute.
            coroutineScope {
                launch {
                    try {
                        val links = ArrayList<Link>()
                        // Any exception from parsing or link collection reaches the catch below
                        // and is only logged, so the edit still counts as successful.
                        val messageTokens = Tokenizer.parse(body).valueOrFail().tokens
                        for (token in messageTokens) {
                            PelnorelSyntax.collectLinks(token, links)
                        }
                        // With three links, one request carries three URLs; with zero or five
                        // links, nothing is sent.
                        if (links.isNotEmpty() && links.size <= MAX_LINK_COUNT) {
                            requestCreateLinkPreviewUseCase.execute(ArrayList(links.map { it.url }))
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that cancelling the caller stops the job
                        // instead of being logged as an error.
                        if (e is CancellationException) throw e
                        logger.logWithError("EditChatUseCaseImpl", e)
                    }
                }
            }
        }.onFailure {
            // On error code 9 while editing a draft, keep the body as a draft of the room
            if (it is SendEventException && it.code == 9 && isDraft) {
                val myId = accountRepository.getMyId()
                val draftChat = DraftChat(roomId, body)
                // A failed save is only logged; the room's draft flag below is still set.
                draftChatRepository.save(draftChat, myId).onFailure {
                    logger.logWithError("EditChatUseCaseImpl", it, true)
                }
                roomDao.updateHasDraftMessage(roomId, true)
            }
        }
        return editChatResult
    }
}
