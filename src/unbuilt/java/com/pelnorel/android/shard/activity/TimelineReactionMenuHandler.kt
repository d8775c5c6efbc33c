package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.util.notExists

class TimelineReactionMenuHandler(
    val activity: TimelineActivity
) : (Chat) -> Unit {
    /**
     * Shows the reaction user list under a fixed tag, and the launcher logs the tracking event.
     */
    override fun invoke(chat: Chat) {
        activity.supportFragmentManager.notExists(
            "ReactionMenuDialog",
            ShowReactionUserListLauncher(
                activity = activity,
                chat = chat
            )
        )
    }
}
