/*
 * Builds a reply header line naming the chat's author, or returns an empty string when the author
 * is terminated or has userId zero.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.helper.PelnorelMessageFormatterImpl
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope

/**
 * reply message lambda
 */
internal class ReplyMessageLambda(
  private val chat: Chat,
  private val viewModel: TimelineViewModel,
) : suspend (CoroutineScope) -> String {
  override suspend fun invoke(scope: CoroutineScope): String {
    val user = viewModel.getUserByIdUseCase.execute(chat.accountId)
    if (user.isTerminated || user.userId == 0L) { // 退会しているユーザ
      return ""
    }
    val room = viewModel.room
    // true is passed to getDisplayName when roomService reports that the room has no other
    // members.
    val mayhaveOmittedChildren = !viewModel.roomService.hasOtherMembers(room)
    val displayName = viewModel.userService.getDisplayName(user, mayhaveOmittedChildren)
    val roomId = viewModel.roomId
    val messageId = chat.messageId
    val accountId = user.userId
    // For user 7, room 5, message 9 and display name Ann, the result is [<reply label> aid=7
    // to=5-9] Ann followed by a newline.
    return "[${viewModel.appContext.getString(
        R.string.chatsend_reply
    )} aid=$accountId to=$roomId-$messageId] $displayName\n"
  }
}
