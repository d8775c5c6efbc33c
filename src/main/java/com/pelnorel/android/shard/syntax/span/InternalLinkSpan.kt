/*
 * On tap, parses the room id as a decimal number and looks up the room in a coroutine on the
 * view's scope. An empty result shows a no-member notice; otherwise, reply links are logged, and
 * the timeline for that room opens at the given message. Services come from Hilt entry points at
 * click time. The URI is only passed up to LinkSpan and is not used in the tap path.
 */
package com.pelnorel.android.shard.syntax.span

import android.net.Uri
import android.view.View
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.di.GetRoomByIdUseCaseEntryPoint
import com.pelnorel.android.shard.di.TrackerEntryPoint
import com.pelnorel.android.shard.ext.viewScope
import com.pelnorel.android.shard.tracker.TrackerImpl
import dagger.hilt.android.EntryPointAccessors
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.launch

internal class InternalLinkSpan(private val roomId: String, private val messageId: String?, uri: Uri? = null, private val isReply: Boolean = false) : LinkSpan(uri) {

    override fun onClick(widget: View) {
        val context = widget.context

        try {
            // The try expression yields the parsed id as rid; "123" gives 123, while "abc" or ""
            // shows the notice and returns before any lookup.
            roomId.toLong(10)
        } catch (e: NumberFormatException) {
            context.showNotice(false, R.string.chatroom_error_no_member)
            return
        }.let { rid ->
            val useCase = EntryPointAccessors.fromApplication(context, GetRoomByIdUseCaseEntryPoint::class.java)
                .getRoomByIdUseCase()
            widget.viewScope.launch {
                // Room.EMPTY from the use case is treated as no accessible room.
                useCase.execute(rid).also { room ->
                    if (room == Room.EMPTY) {
                        context.showNotice(false, R.string.chatroom_error_no_member)
                    } else {
                        // Only reply links log the reply-icon tap, through the TrackerImpl cast.
                        if (isReply) {
                            (EntryPointAccessors.fromApplication(context, TrackerEntryPoint::class.java)
                                .getTracker() as TrackerImpl).tdUtils.dispatchDefault(rid, "timeline_tap_reply_icon")
                        }
                        // A null messageId is passed on as an empty string.
                        context.startActivity(TimelineActivity.createIntent(context, rid, messageId ?: ""))
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return "InternalLinkSpan(roomId='$roomId', messageId='$messageId')"
    }
}
