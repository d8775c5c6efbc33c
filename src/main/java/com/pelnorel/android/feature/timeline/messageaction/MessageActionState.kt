/*
 * Lists the outcomes a message action can lead to. Offline carries nothing. Bookmark and Unread
 * report success along with the chat and an optional error. Edit and Delete carry the chat, and
 * the other cases each carry a single text string.
 */
package com.pelnorel.android.feature.timeline.messageaction

import com.pelnorel.android.domain.model.Chat

sealed class MessageActionState {
  data object Offline : MessageActionState()

  data class Bookmark(
      val isSuccess: Boolean,
      val chat: Chat,
      val error: Throwable?,
  ) : MessageActionState()

  data class Reply(
    val replyMessage: String,
  ) : MessageActionState()

  data class Edit(
    val chat: Chat,
  ) : MessageActionState()

  data class InsertLink(
      val insertLinkMessage: String,
  ) : MessageActionState()

  data class Delete(
    val chat: Chat,
  ) : MessageActionState()

  data class Quote(
    val quoteMessage: String,
  ) : MessageActionState()

  data class Unread(
      val isSuccess: Boolean,
      val chat: Chat,
      val error: Throwable?,
  ) : MessageActionState()

  data class Task(
    val taskMessage: String,
  ) : MessageActionState()
}
