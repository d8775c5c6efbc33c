/*
 * On each call, hands ShowReactionUserListLauncher to showIfAbsent under the "ReactionMenuDialog"
 * tag. That launcher does the tracking and builds the dialog.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.util.FragmentUtils

class TimelineReactionMenuHandler(
    val activity: TimelineActivity
) : (Chat) -> Unit {
    override fun invoke(chat: Chat) {
        FragmentUtils.showIfAbsent(
            activity.supportFragmentManager,
            "ReactionMenuDialog",
            ShowReactionUserListLauncher(
                activity = activity,
                chat = chat
            )
        )
    }
}
