package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.helper.PelnorelMessageFormatterImpl
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope

/**
 * Quote message lambda
 */
internal class QuoteMessageLambda(
  private val chat: Chat,
  private val viewModel: TimelineViewModel,
) : suspend (CoroutineScope) -> String {
  override suspend fun invoke(scope: CoroutineScope): String {
    // Throws unless the formatter is a PelnorelMessageFormatterImpl. Deleted chats quote the
    // localized deleted text whatever their type; otherwise system messages quote systemMessage
    // and others quote body.
    return (viewModel.pelnorelMessageFormatter as? PelnorelMessageFormatterImpl)!!
      .formatQuote(
        chat.accountId,
        chat.talkTime,
        if (chat.isSystemMessage) {
          if (chat.deleted) {
            viewModel.appContext.getString(R.string.chat_deleted)
          } else {
            chat.systemMessage
          }
        } else {
          if (chat.deleted) {
            viewModel.appContext.getString(R.string.chat_deleted)
          } else {
            chat.body
          }
        },
      )
  }
}
