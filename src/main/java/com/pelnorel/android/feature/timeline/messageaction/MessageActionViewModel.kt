/*
 * Builds the ordered list of actions offered for one timeline message, such as edit, reply,
 * reaction, quote, bookmark, task, link, unread and delete. The message, the room and the
 * edit-mode flag come from saved state, and the message is loaded once and shared through lazy
 * properties. getActions first adds every action that room permissions and ownership allow. It
 * then strips entries for edit mode, restricted messages and non-text system messages, so the
 * removal steps depend on the additions having run before them.
 */
package com.pelnorel.android.feature.timeline.messageaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.service.chat.ChatService
import com.pelnorel.android.domain.service.room.RoomService
import com.pelnorel.android.domain.usecase.BookmarkUseCase
import com.pelnorel.android.domain.usecase.GetRoomByIdUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.chat.GetChatByChatIdUseCase
import jp.ecstudio.chatworkandroid.R

/**
 * Saved state is expected to carry MESSAGE_ID, ROOM_ID and IN_EDIT_MODE; missing keys fall back to
 * an empty id, 0L and false.
 */
class MessageActionViewModel(
    private val bookmarkUseCase: BookmarkUseCase,
    private val multiAccountUseCase: MultiAccountUseCase,
    private val getChatByChatIdUseCase: GetChatByChatIdUseCase,
    private val getRoomByIdUseCase: GetRoomByIdUseCase,
    private val roomService: RoomService,
    private val chatService: ChatService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Resolved on first access and reused by isMyMessage and getActions. A missing id is looked up
     * as an empty string, and a failed lookup gives Chat.EMPTY rather than null, so later code
     * never null-checks the chat.
     */
    private val chat by lazy {
        savedStateHandle.get<String>("MESSAGE_ID").let {
            getChatByChatIdUseCase.getChat(chatId = it ?: "") ?: Chat.EMPTY
        }
    }

    /**
     * True when the current account wrote the message; it decides between EDIT and REPLY and
     * whether DELETE is offered.
     */
    private val isMyMessage by lazy {
        multiAccountUseCase.getCurrentAccountId() == chat.accountId
    }

    /**
     * The list order is the menu order: EDIT or REPLY, REACTION, QUOTE, BOOKMARK, TASK, LINK,
     * UNREAD, DELETE. For example, an unbookmarked, non-deleted own message in a non-empty,
     * unmuted room that can be edited and deleted, with reactions allowed, yields all eight in
     * that order.
     */
    suspend fun getActions(): List<MessageAction> {
        val actionList: ArrayList<MessageAction> = ArrayList()

        val roomId: Long = chat.roomId
        val messageId: String = chat.messageId

        // Checked before the room lookup because the deleted-message path below needs only this
        // result.
        val isBookmarked = bookmarkUseCase.isBookmarked(
            roomId = roomId,
            messageId = messageId
        )

        // ブックマークされたメッセージの情報表示の場合はブックマークを削除するボタンのみ表示
        if (chat.deleted && isBookmarked) {
            // A deleted bookmarked message returns this single entry without looking up the room,
            // so it can still be unbookmarked.
            actionList.add(
                MessageAction(
                    name = MessageAction.Action.BOOKMARK,
                    iconResId = R.drawable.ic_bookmark_off,
                    descriptionResId = R.string.chat_action_delete_bookmark
                )
            )
            return actionList
        }

        // The room comes from saved state, not from chat.roomId; a missing key looks up room 0.
        val roomKey = savedStateHandle.get<Long>("ROOM_ID") ?: 0L
        val room = getRoomByIdUseCase.execute(roomKey)
        val canDeleteRoom = roomService.canDeleteRoom(room)
        val canEditRoom = roomService.canEditRoom(room)

        // Quote, reply or edit, reaction and link all share this gate, so an empty room result
        // hides them all.
        val canQuoteReplyChat = room.isNotEmpty() && canDeleteRoom
        // Adding a task needs both edit and delete rights in a non-empty room.
        val canShowTaskAddAction = room.isNotEmpty() && canEditRoom && canDeleteRoom
        // Muted rooms hide the unread action.
        val canShowUnreadAction = room.isNotEmpty() && room.mute.not()

        // リアルメッセージのシステムメッセージか
        val isSystemMessageOfRealChat =
            chat.isRealChat() && chat.isSystemMessage
        // 種類がテキストタイプか
        val isTextType = chat.isRealChat() && when (chat.messageType) {
            "add_task_message_type", "done_task_message_type", "undone_task_message_type", "update_task_message_type",
            "text_message_type",
            "live_message_type", "upload_message_type" -> true
            else -> false
        }
        // 制限されたメッセージか
        val isRestrictedMessageOfRealChat =
            chat.isRealChat() && chat.isAutoCreatedMessage

        // Only consulted inside the quote and reply gate, so it has no effect when
        // canQuoteReplyChat is false.
        val canAddReaction = chatService.canAddReaction(chat)

        if (canQuoteReplyChat) {
            if (isMyMessage) {
                actionList.add(
                    MessageAction(
                        name = MessageAction.Action.EDIT,
                        iconResId = R.drawable.ic_mode_edit_vector,
                        descriptionResId = R.string.button_edit_long
                    )
                )
            } else {
                actionList.add(
                    MessageAction(
                        name = MessageAction.Action.REPLY,
                        iconResId = R.drawable.ic_message_action_reply,
                        descriptionResId = R.string.chat_action_reply_long
                    )
                )
            }
            if (canAddReaction) {
                actionList.add(
                    MessageAction(
                        name = MessageAction.Action.REACTION,
                        iconResId = R.drawable.ic_message_action_reaction,
                        descriptionResId = R.string.chat_action_reaction
                    )
                )
            }
            actionList.add(
                MessageAction(
                    name = MessageAction.Action.QUOTE,
                    iconResId = R.drawable.ic_message_action_quote,
                    descriptionResId = R.string.chat_action_quote_long
                )
            )
        }
        // Exactly one bookmark entry is added here, with its icon and text chosen by the current
        // bookmark state.
        if (isBookmarked) {
            actionList.add(
                MessageAction(
                    name = MessageAction.Action.BOOKMARK,
                    iconResId = R.drawable.ic_bookmark_off,
                    descriptionResId = R.string.chat_action_delete_bookmark
                )
            )
        } else {
            actionList.add(
                MessageAction(
                    name = MessageAction.Action.BOOKMARK,
                    iconResId = R.drawable.ic_bookmark_ol,
                    descriptionResId = R.string.chat_action_add_bookmark
                )
            )
        }
        if (canShowTaskAddAction) {
            actionList.add(
                MessageAction(
                    name = MessageAction.Action.TASK,
                    iconResId = R.drawable.ic_task_outline,
                    descriptionResId = R.string.userguide_task_add
                )
            )
        }
        if (canQuoteReplyChat) {
            actionList.add(
                MessageAction(
                    name = MessageAction.Action.LINK,
                    iconResId = R.drawable.ic_message_action_link,
                    descriptionResId = R.string.chat_action_link_long
                )
            )
        }
        if (canShowUnreadAction) {
            actionList.add(
                MessageAction(
                    name = MessageAction.Action.UNREAD,
                    iconResId = R.drawable.ic_unread,
                    descriptionResId = R.string.chat_action_unread_long
                )
            )
        }
        // Own messages get DELETE regardless of room permissions; edit mode and restriction may
        // remove it below.
        if (isMyMessage) {
            actionList.add(
                MessageAction(
                    name = MessageAction.Action.DELETE,
                    iconResId = R.drawable.ic_delete_24dp_vector,
                    descriptionResId = R.string.button_delete_long
                )
            )
        }

        val isInEditMode = savedStateHandle.get<Boolean>("IN_EDIT_MODE") ?: false
        if (isInEditMode) {
            // remove compares with equals, so this action must be built with the same name, icon
            // and description as the one added above, or the DELETE entry stays.
            actionList.remove(
                MessageAction(
                    name = MessageAction.Action.DELETE,
                    iconResId = R.drawable.ic_delete_24dp_vector,
                    descriptionResId = R.string.button_delete_long
                )
            )
        }

        // 制限されたメッセージの場合は一部のアクションを表示しない
        if (isRestrictedMessageOfRealChat) {
            // Restricted real messages keep only EDIT, REACTION and QUOTE, whichever were added.
            // Both bookmark variants are listed because either one may be present.
            actionList.removeAll(
                listOf(
                    MessageAction(
                        name = MessageAction.Action.REPLY,
                        iconResId = R.drawable.ic_message_action_reply,
                        descriptionResId = R.string.chat_action_reply_long
                    ),
                    MessageAction(
                        name = MessageAction.Action.BOOKMARK,
                        iconResId = R.drawable.ic_bookmark_off,
                        descriptionResId = R.string.chat_action_delete_bookmark
                    ),
                    MessageAction(
                        name = MessageAction.Action.BOOKMARK,
                        iconResId = R.drawable.ic_bookmark_ol,
                        descriptionResId = R.string.chat_action_add_bookmark
                    ),
                    MessageAction(
                        name = MessageAction.Action.TASK,
                        iconResId = R.drawable.ic_task_outline,
                        descriptionResId = R.string.userguide_task_add
                    ),
                    MessageAction(
                        name = MessageAction.Action.LINK,
                        iconResId = R.drawable.ic_message_action_link,
                        descriptionResId = R.string.chat_action_link_long
                    ),
                    MessageAction(
                        name = MessageAction.Action.DELETE,
                        iconResId = R.drawable.ic_delete_24dp_vector,
                        descriptionResId = R.string.button_delete_long
                    ),
                    MessageAction(
                        name = MessageAction.Action.UNREAD,
                        iconResId = R.drawable.ic_unread,
                        descriptionResId = R.string.chat_action_unread_long
                    )
                )
            )
            // Restricted messages of a non-text type also lose EDIT, leaving at most REACTION and
            // QUOTE.
            if (isTextType.not()) {
                actionList.remove(
                    MessageAction(
                        name = MessageAction.Action.EDIT,
                        iconResId = R.drawable.ic_mode_edit_vector,
                        descriptionResId = R.string.button_edit_long
                    )
                )
            }
            // リアルメッセージかつシステムメッセージかつタイプがテキストタイプではない場合
        } else if (isSystemMessageOfRealChat && isTextType.not()) {
            // A non-text system message keeps its other actions and loses only EDIT; for a
            // text-type system message, EDIT stays.
            actionList.remove(
                MessageAction(
                    name = MessageAction.Action.EDIT,
                    iconResId = R.drawable.ic_mode_edit_vector,
                    descriptionResId = R.string.button_edit_long
                )
            )
        }

        // Each call builds a new list; only the chat and the ownership flag are kept between
        // calls.
        return actionList
    }

}
