package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.viewmodel.TimelineViewModel

/**
 * How the input's text is sent: SINGLE posts a new message, COMPLETABLE saves the edit of an
 * existing one.
 */
enum class SendMessageValueStrategy {
    COMPLETABLE,
    SINGLE,
}

/**
 * Sends the input's text through the view model and gives back the message as the server stored
 * it.
 */
class SendMessageValue(private val viewModel: TimelineViewModel) {
    suspend fun getStream(
        strategy: SendMessageValueStrategy,
        roomId: Long,
        messageId: String = "",
        message: String,
    ): Chat {
        check(roomId == viewModel.roomId) { "The message belongs to another room" }
        return when (strategy) {
            SendMessageValueStrategy.SINGLE -> viewModel.sendChat(message)
            SendMessageValueStrategy.COMPLETABLE -> viewModel.editChat(messageId, message)
        }
    }
}
