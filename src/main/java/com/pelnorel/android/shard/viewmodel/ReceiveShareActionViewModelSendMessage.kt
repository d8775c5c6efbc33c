/*
 * Sends the typed message to the share target room, first creating a direct chat when roomId is
 * negative. It then dispatches a tracking event for that room.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.tracker.TrackerImpl
import kotlinx.coroutines.CoroutineScope

internal class ReceiveShareActionViewModelSendMessage(private val viewModel: ReceiveShareActionViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val message = viewModel.messageInput.value
        // Null, empty or whitespace-only input throws before any room is created.
        if (message.isNullOrBlank()) throw SendEventException(0)
        if (viewModel.roomId < 0L) {
            viewModel.roomId = viewModel.startDirectChat()
        }
        viewModel.sendChatUseCase.execute(
            viewModel.roomId,
            message.trim(),
            false,
            false,
        )
        with((viewModel.tracker as TrackerImpl).tdUtils) {
            dispatchDefault(viewModel.roomId, "share_send_message")
        }
    }

}
