/*
 * Sends a tracking event for opening a message's reaction user list, then adds a
 * ReactionUserListDialog for that message under the given tag. The tracking call comes first,
 * before the dialog transaction is built.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.fragment.dialog.ReactionUserListDialog

class ShowReactionUserListLauncher(
    val activity: TimelineActivity,
    val chat: Chat,
): (FragmentManager, String) -> Unit {
    override fun invoke(
        manager: FragmentManager,
        tag: String
    ) {
        val timelineActivity = activity

        // send tracker
        timelineActivity.reactionTracker.value.run {
            val messageId = chat.messageId
            val messageAuthorId = chat.accountId
            val roomId = timelineActivity.viewModel.roomId
            // If the current account has not reacted to this chat, the null result falls back to
            // an empty string.
            val reactionType = chat.findReactionByAccount(timelineActivity.viewModel.multiAccountUseCase.getCurrentAccountId())?.type.orEmpty()
            trackingService.trackEventWithValue(
                "timeline_open_reaction_user_list",
                roomId,
                linkedMapOf<String, Any>(
                    "message_id" to messageId,
                    "message_author_id" to messageAuthorId,
                    "reaction_type" to reactionType,
                )
            )
        }

        val chatId = chat.messageId
        val isRoomRefreshing = timelineActivity.viewModel.isRoomRefreshing
        val fragment = ReactionUserListDialog()
        // Reuses any arguments bundle the new fragment already has, otherwise a fresh one, then
        // stores the chat id and the flag in it.
        val arguments = fragment.arguments ?: Bundle()
        arguments.putString("chat_id", chatId)
        // The dialog receives the view model's isRoomRefreshing value under the
        // "has_external_members" key.
        arguments.putBoolean("has_external_members", isRoomRefreshing)
        fragment.arguments = arguments

        val transaction = manager.beginTransaction()
        transaction.add(fragment, tag)
        transaction.commit()
    }
}
