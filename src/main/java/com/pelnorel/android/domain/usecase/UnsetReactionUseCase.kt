/*
 * Declares unsetting a reaction on a chat, streaming the chat with an optional error code.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.flow.Flow

interface UnsetReactionUseCase {
    suspend fun execute(chatId: String): Flow<ResultUnsetReaction>

    data class ResultUnsetReaction(
        val chat: Chat,
        val errorCode: String?
    )
}
