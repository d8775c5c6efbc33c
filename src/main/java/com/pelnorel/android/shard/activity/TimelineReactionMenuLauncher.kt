/*
 * Called with a fragment manager and a tag, it logs that the reaction menu was opened from a
 * message action. It then shows the reaction menu dialog for that chat in the activity's current
 * room.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.feature.timeline.reaction.menu.ReactionMenuDialog
import com.pelnorel.android.shard.domainservice.TDTrackingService

internal class TimelineReactionMenuLauncher(private val activity: TimelineActivity, private val chat: Chat) :
    (FragmentManager, String) -> Unit {
    override fun invoke(manager: FragmentManager, tag: String) {
        val tracker = activity.reactionTracker.value
        // LinkedHashMap keeps insertion order, and here it carries only the message author's
        // account id.
        val params = LinkedHashMap<String, Any>()
        params["message_author_id"] = chat.accountId
        (tracker.trackingService as TDTrackingService)
            .trackEventWithValue("timeline_open_reaction_menu_from_message_action", activity.viewModel.roomId, params)
        val fragment = ReactionMenuDialog()
        val arguments = fragment.arguments ?: Bundle()
        arguments.putLong("room_id", activity.viewModel.roomId)
        // The dialog is keyed by the chat's messageId, not its accountId.
        arguments.putString("chat_id", chat.messageId)
        fragment.arguments = arguments
        val transaction = manager.beginTransaction()
        transaction.add(fragment, tag)
        transaction.commit()
    }
}
