/*
 * Decides whether tapping a message opens the message action dialog. Deleted messages pass only
 * with owner rights. Auto-created system messages pass only when the current user is a room admin
 * and the room service allows deleting the room. An empty chat shows a failure notice. Every other
 * message opens the dialog, which also receives whether the input view is in recording mode.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.util.FragmentUtils
import jp.ecstudio.chatworkandroid.R

class TimelineMessageActionClick(val activity: TimelineActivity): (Chat, Boolean) -> Unit {
    override fun invoke(chat: Chat, hasOwnerRight: Boolean) {
        val timelineActivity = activity

        if (chat.deleted && !hasOwnerRight) {
            return
        }

        if (chat.isAutoCreatedMessage && chat.isSystemMessage) {
            val viewModel = timelineActivity.viewModel
            if (viewModel.room.isMyAdmin()) {
                val room = viewModel.room
                if (!viewModel.roomService.canDeleteRoom(room)) {
                    return
                }
            } else {
                return
            }
        }

        // This check runs after the permission gates, so an empty chat stopped by them returns
        // without a notice.
        if (chat == Chat.EMPTY) {
            timelineActivity.showNotice(false, R.string.chat_information_failed_obtain)
            return
        }


        val isAudioRecording = (timelineActivity.binding.inputView.currentMode == 2)
        FragmentUtils.showIfAbsent(timelineActivity.supportFragmentManager, "MessageActionDialog") { manager, tag ->
            showMessageActionDialog(timelineActivity, chat, isAudioRecording, manager, tag)
        }
    }
}
