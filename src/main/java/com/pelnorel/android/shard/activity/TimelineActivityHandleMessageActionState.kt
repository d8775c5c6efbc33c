/*
 * Turns each MessageActionState for a timeline message into UI work on TimelineActivity. Reply,
 * Quote and InsertLink append text to the input view, and Task opens the task editor. Bookmark and
 * Unread report failures and then refresh the adapter. Edit puts the input into mode 2 with the
 * chat text, and Delete shows a confirm dialog whose answer is forwarded as a fragment result. It
 * reads the activity's binding, viewModel, timelineAdapter and taskAddOrUpdateLauncher, so those
 * must be ready before a state arrives.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.pelnorel.android.domain.repository.BookmarkRepository
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.timeline.messageaction.MessageActionState
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.fragment.dialog.MessageRemoveConfirmDialog
import com.pelnorel.android.shard.util.notExists
import jp.ecstudio.chatworkandroid.R

internal suspend fun TimelineActivity.handleMessageActionState(state: MessageActionState) {
    // States not listed here fall to the empty else branch and change nothing.
    when (state) {
        is MessageActionState.Reply -> {
            binding.inputView.appendMessage(state.replyMessage)
        }

        is MessageActionState.Quote -> {
            binding.inputView.appendMessage(state.quoteMessage)
        }

        is MessageActionState.Task -> {
            // Going through the registered launcher means the task screen's result returns to that
            // launcher's callback, not to this function.
            taskAddOrUpdateLauncher.launch(
                TaskAddActivity.createIntent(this@handleMessageActionState, viewModel.roomId, message = state.taskMessage)
            )
        }

        is MessageActionState.Bookmark -> {
            if (!state.isSuccess) {
                when (val e = state.error) {
                    is BookmarkRepository.AddBookmarkException -> {
                        // Only errorCode 0 selects the count-limit title and message; any other
                        // code gets the generic add-failed text with the try-later message.
                        val limitError = e.errorCode == 0
                        AlertDialog.Builder(this@handleMessageActionState)
                            .apply {
                                if (limitError) {
                                    setTitle(R.string.bookmark_count_limit_reached_dialog_title)
                                    setMessage(R.string.bookmark_count_limit_reached_dialog_message)
                                } else {
                                    setTitle(R.string.add_bookmark_failed_dialog_title)
                                    setMessage(R.string.try_later_dialog_message)
                                }
                                setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            }.show()
                    }

                    is BookmarkRepository.DeleteBookmarkException -> {
                        AlertDialog.Builder(this@handleMessageActionState)
                            .apply {
                                setTitle(R.string.delete_bookmark_failed_dialog_title)
                                setMessage(R.string.try_later_dialog_message)
                                setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            }.show()
                    }

                    else -> {
                        // Failures that are neither add nor delete bookmark errors get a generic
                        // error notice.
                        showNotice(false, R.string.raise_error)
                    }
                }
            }
            // This runs whether or not the bookmark action succeeded, so the row is rebound to its
            // current bookmark state either way.
            val index = timelineAdapter.indexOfChat(state.chat.messageId)
            timelineAdapter.notifyItemChanged(index)
        }

        is MessageActionState.InsertLink -> {
            binding.inputView.appendMessage(state.insertLinkMessage)
        }

        is MessageActionState.Edit -> {
            // 編集モード
            binding.inputView.setMode(2)
            // A deleted chat puts the deleted-chat string in the input instead of its body; the
            // true flag is passed on with the text.
            binding.inputView.setMessageAndFocus(
                (if (state.chat.deleted) getString(R.string.chat_deleted) else state.chat.body)!!,
                true
            )
        }

        is MessageActionState.Unread -> {
            if (state.isSuccess) {
                // unreadSeq is adapter-wide, so the whole list is rebound rather than one item.
                timelineAdapter.unreadSeq = state.chat.index
                timelineAdapter.notifyDataSetChanged()
            } else {
                // The error is logged before any message is shown, so it is recorded even for
                // unknown exception types.
                logger.logWithError(TimelineActivity.TAG, state.error)

                when (val e = state.error) {
                    is SendEventException -> {
                        // A SendEventException shows its own error and is given an empty map.
                        e.showError(applicationContext, emptyMap())
                    }
                    else -> {
                        showNotice(false, R.string.raise_error)
                    }
                }
            }
        }

        is MessageActionState.Delete -> {
            // Inside this block the receiver is the fragment manager, which is used below for
            // fragment results and the transaction, and tag is the name the dialog is added under.
            supportFragmentManager.notExists("MessageRemoveConfirmDialog") { tag ->
                launchActivityWhenStarted {
                    val chat = state.chat
                    val fileIds = viewModel.getValidFileIds(chat)
                    val chatId = chat.messageId
                    val dialog = MessageRemoveConfirmDialog()
                    // Existing arguments are kept and extended; a new Bundle is created only when
                    // the dialog has none.
                    val arguments = dialog.arguments ?: Bundle()
                    arguments.putString("CHAT_ID", chatId)
                    arguments.putLongArray("FILE_IDS", fileIds)
                    dialog.arguments = arguments
                    // The checkbox value in the returned bundle chooses the fragment-result key,
                    // and the bundle is forwarded unchanged, so the listener on the matching key
                    // gets CHAT_ID and FILE_IDS along with it.
                    dialog.onConfirm = { bundle ->
                        val isChecked = bundle.getBoolean("IS_CHECKED")

                        if (isChecked) {
                            this@notExists.setFragmentResult("DELETE_MESSAGE_FILE_DIALOG", bundle)
                        } else {
                            this@notExists.setFragmentResult("DELETE_MESSAGE_DIALOG", bundle)
                        }
                    }

                    // The dialog is added with a plain add and commit, so it is attached under the
                    // given tag.
                    this@notExists.beginTransaction().run {
                        add(dialog, tag)
                        commit()
                    }
                }
            }
        }

        is MessageActionState.Offline -> {
            showNotice(false, R.string.connection_offline)
        }
        else -> {}
    }
}
