/*
 * Pauses timeline updates by setting isUpdatePaused, then formats a quote of the chat body, or of
 * the localized deleted text when the chat is deleted.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.helper.PelnorelMessageFormatterImpl
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope

/**
 * Task message lambda
 */
internal class TaskMessageLambda(
  private val chat: Chat,
  private val viewModel: TimelineViewModel,
) : suspend (CoroutineScope) -> String {
  override suspend fun invoke(scope: CoroutineScope): String {
    // Set before the formatter cast, so the flag is already true even if that cast throws.
    viewModel.isUpdatePaused = true

    // The !! makes any formatter that is not PelnorelMessageFormatterImpl fail with a
    // NullPointerException.
    return (viewModel.pelnorelMessageFormatter as? PelnorelMessageFormatterImpl)!!
      .formatQuote(
        chat.accountId,
        chat.talkTime,
        when {
          chat.deleted -> viewModel.appContext.getString(R.string.chat_deleted)
          else -> chat.body
        }
      )
  }
}
