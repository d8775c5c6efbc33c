/*
 * Sends a chat message through the chat repository, then does follow-up work based on the outcome.
 * On success it deletes the room's draft for the current account when the message was a draft. It
 * then tokenizes the body, collects its links and requests previews for them. On a
 * SendEventException with code 9 for a draft send, it saves the body as a draft and flags the room
 * as having one. The send result itself is returned unchanged.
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
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import com.pelnorel.syntax.domain.model.tokenizer.Tokenizer
import com.pelnorel.syntax.domain.model.tokenizer.valueOrFail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class SendChatUseCaseImpl(
    private val logger: Logger,
    private val requestCreateLinkPreviewUseCase: RequestCreateLinkPreviewUseCase,
    private val accountRepository: AccountRepository,
    private val chatRepository: ChatRepository,
    private val draftChatRepository: DraftChatRepository,
    private val roomDao: RoomDaoImpl,
) : SendChatUseCase {

    override suspend fun execute(roomId: Long, body: String, isDraft: Boolean, isShowReply: Boolean): Result<Chat> {
        val result = chatRepository.sendChat(roomId = roomId, body = body, isDraft = isDraft, isShowReply = isShowReply)
        if (result.isSuccess) {
            val chat = result.getOrThrow()
            // The stored draft is cleared only after a successful send, and only when this message
            // was a draft.
            if (isDraft) {
                val accountId = accountRepository.getMyId()
                draftChatRepository.deleteByRoomId(roomId,accountId)
            }
            // coroutineScope waits for the launched preview work, so execute returns only after it
            // finishes. Failures inside, including from valueOrFail, are logged and do not
            // propagate out of execute.
            coroutineScope {
                launch {
                    try {
                        val links = arrayListOf<Link>()
                        Tokenizer.parse(body)
                            .valueOrFail()
                            .tokens
                            .forEach { token ->
                                PelnorelSyntax.collectLinks(token, links)
                            }

                        // We suppress sending request to build preview for the case
                        // when there exists a plenty of preview.
                        val totalUrl = links.size
                        // Previews are requested only for one to four links; for example, five
                        // collected links skip the request entirely, and so do zero.
                        if (links.isNotEmpty() && totalUrl <= 4) {
                            val urls = ArrayList(links.map { it.url })
                            requestCreateLinkPreviewUseCase.execute(urls)
                        }
                    } catch (e: Exception) {
                        // Rethrowing cancellation lets the scope cancel normally; otherwise this
                        // catch would swallow it and log it as an error.
                        if (e is CancellationException) throw e
                        logger.logWithError("SendChatUseCaseImpl", e)
                    }
                }
            }
        }

        val throwable = result.exceptionOrNull()
        if (throwable is SendEventException) {
            // On a failed draft send with code 9, the body is stored as a draft for the current
            // account and the room is flagged; any other failure leaves drafts untouched.
            if (throwable.code == 9 && isDraft) {
                val chatmessageDraft = DraftChat(roomId, body)
                val accountId = accountRepository.getMyId()

                draftChatRepository.save(chatmessageDraft,accountId)
                    .onFailure { throwable -> logger.logWithError("SendChatUseCaseImpl", throwable) }

                roomDao.updateHasDraftMessage(roomId, true)
            }
        }
        // Neither the preview work nor the draft handling changes what is returned.
        return result
    }
}
