/*
 * Sends a new chat message, or a message tied to the edit message id, from the timeline input and
 * then updates the screen. The input view is set to mode 1, and the request runs on the activity's
 * dispatcher. The returned chat is added to the adapter, the list scrolls to the bottom if the
 * user was already near it, and a tracking event is recorded. After a 400 ms pause, edit mode is
 * closed and the view model finishes the send. On any failure the input view goes back to the
 * constructor's mode and an error is shown, unless the failure is a cancellation.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.error.SendEventException
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class TimelineMessageSender(
    private val activity: TimelineActivity,
    private val mode: Int,
    private val message: String
) {
    suspend fun run() {
        try {
            activity.binding.inputView.setMode(1)
            with(activity) {
                val chat = withContext(dispatcher) {
                    // Mode 2 passes the view model's edit message id with the completable
                    // strategy. Every other mode uses the single strategy and passes no message
                    // id.
                    if (mode == 2) {
                        sendMessageValue.getStream(
                            strategy = SendMessageValueStrategy.COMPLETABLE,
                            roomId = viewModel.roomId,
                            messageId = viewModel.editMessageId.value,
                            message = message
                        )
                    } else {
                        sendMessageValue.getStream(
                            strategy = SendMessageValueStrategy.SINGLE,
                            roomId = viewModel.roomId,
                            message = message
                        )
                    }
                }
                timelineAdapter.addChat(chat)

                val timelineScrollToBottomThreshold = 2
                val newChatNumber = timelineAdapter.newSize - timelineAdapter.oldSize
                // Example: with 50 items, first visible position 46 and 2 new chats, 50 - 46 - 2 =
                // 2, which is within the threshold, so the list scrolls. A negative size
                // difference counts as 0.
                if (timelineLayoutManager.itemCount - timelineLayoutManager.findFirstVisibleItemPosition() - (if (newChatNumber < 0) 0 else newChatNumber) <= timelineScrollToBottomThreshold) {
                    timelineScrollListener.scrolling = true
                    binding.recyclerView.scrollToPosition(timelineLayoutManager.lastItemPosition)
                }

                if (mode == 2) {
                    (timelineInputTracker.trackingService as TDTrackingService).trackEventWithValue(
                        "timeline_tap_edit_message",
                        viewModel.roomId,
                        LinkedHashMap()
                    )
                    // In mode 2 the draft is restored into the input. Other modes clear the text
                    // field instead.
                    restoreDraft()
                } else {
                    (timelineInputTracker.trackingService as TDTrackingService).trackEventWithValue(
                        "timeline_tap_send_message",
                        viewModel.roomId,
                        LinkedHashMap()
                    )
                    viewModel.setDisplayReviewFlag()
                    binding.inputView.binding.timelineInputEditText.setText("")
                }

                // The delay is a suspension point, so a cancellation during it ends up in the
                // catch below and is ignored silently.
                delay(400)
                closeEditMode()
                viewModel.finishSend()
            }

        } catch (th: Throwable) {
            with(activity) {
                logger.logWithError(TimelineActivity.TAG, th)
                // The input view returns to the constructor's mode, which replaces the mode 1 set
                // at the start.
                binding.inputView.setMode(mode)
                when (th) {
                    is SendEventException -> {
                        // Send errors show their own message. The empty map passes no extra
                        // values.
                        th.showError(this, emptyMap())
                    }
                    is CancellationException -> { /* do nothing */
                    }
                    else -> {
                        showNotice(false, R.string.raise_error)
                    }
                }
            }
        }
    }
}
