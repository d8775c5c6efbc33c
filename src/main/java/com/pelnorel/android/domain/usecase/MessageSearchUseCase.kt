package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.MessageSearchResult

interface MessageSearchUseCase {
    /**
     * Searches messages for the words of [word], in one room when [roomId] is given.
     */
    suspend fun execute(word: String, roomId: Long?): Result<MessageSearchResult>
}
