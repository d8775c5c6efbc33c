/*
 * Opens the message action dialog for one chat and records a tracking event for it. The dialog
 * gets the room id, message id, index and edit mode through its arguments. The event classifies
 * the message using bookmark and account state from the view model's use cases.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.usecase.BookmarkUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.feature.timeline.messageaction.MessageActionDialog
import com.pelnorel.android.feature.timeline.messageaction.track.TimelineMessageActionTrack.TimelineMessageType
import com.pelnorel.android.shard.domainservice.TDTrackingService

internal fun showMessageActionDialog(
    activity: TimelineActivity,
    chat: Chat,
    inEditMode: Boolean,
    manager: FragmentManager,
    tag: String
) {
    // A finishing activity gets neither the dialog nor the tracking event.
    if (activity.isFinishing) {
        return
    }
    val v = activity.viewModel
    val roomId = v.roomId
    val messageId = chat.messageId
    val dialog = MessageActionDialog()
    // Reuses any existing arguments bundle so earlier values survive.
    val args = dialog.arguments ?: Bundle()
    args.putLong("ROOM_ID", roomId)
    args.putString("MESSAGE_ID", messageId)
    args.putLong("MESSAGE_INDEX", chat.index)
    args.putBoolean("IN_EDIT_MODE", inEditMode)
    dialog.arguments = args
    dialog.show(manager, tag)

    val timelineMessageActionTracker = activity.timelineMessageActionTracker.value
    val bookmarked = (v.bookmarkUseCase as BookmarkUseCaseImpl)
        .isBookmarked(chat.roomId, chat.messageId)
    val deletedAndBookmarked = chat.deleted && bookmarked
    // Order matters: a deleted bookmarked message is reported as such even when it is the user's
    // own.
    val messageType = when {
        deletedAndBookmarked -> TimelineMessageType.BOOKMARKED_DELETED_MESSAGE
        ((v.multiAccountUseCase as MultiAccountUseCaseImpl).getCurrentAccountId() == chat.accountId) ->
            TimelineMessageType.MINE
        chat.isAutoCreatedMessage -> TimelineMessageType.AUTO_CREATED_MESSAGE
        else -> TimelineMessageType.OTHERS
    }.trackingValue
    // The insertion-ordered property map is sent with the event.
    val properties = LinkedHashMap<String, Any>()
    properties["message_type"] = messageType
    (timelineMessageActionTracker.trackingService as TDTrackingService)
        .trackEventWithValue("timeline_show_message_action", v.roomId, properties)
}
