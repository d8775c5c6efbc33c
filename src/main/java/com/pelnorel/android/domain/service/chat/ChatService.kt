/*
 * Checks whether a chat can take a reaction and formats its date as strings.
 */
package com.pelnorel.android.domain.service.chat

import com.pelnorel.android.domain.model.Chat

interface ChatService {
    suspend fun canAddReaction(chat: Chat): Boolean
    fun formatDateTime(chat: Chat): String
    fun formatDateWithWeekday(chat: Chat): String
}
