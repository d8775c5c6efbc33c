package com.pelnorel.android.shard.activity

import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the room's timeline and shows its messages: at the view model's sinceChatId, or at the
 * latest messages with scrollToLatest.
 */
class InitializeTimelineAction(
    private val activity: TimelineActivity,
    private val scrollToLatest: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Opening at a message keeps the page as it is instead of filling it with older ones.
            val messages = activity.viewModel.openTimeline(activity.viewModel.sinceChatId.isNotBlank())
            activity.showTimeline(messages, scrollToLatest)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            activity.logger.logWithError(TimelineActivity.TAG, e, true)
            activity.showNotice(false, R.string.chat_information_failed_obtain)
        }
    }
}
