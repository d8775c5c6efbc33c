/*
 * Declares only a result type that pairs a chat with an optional error code.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Chat

interface SetReactionUseCase {

    data class ResultSetReaction(val chat: Chat, val errorCode: String?)
}
