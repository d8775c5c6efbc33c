/*
 * A function object that, when called with a fragment manager and a tag, shows the all-reactions
 * dialog for one chat in the activity's current room.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.feature.timeline.reaction.menu.all.AllReactionMenuDialog

internal class TimelineAllReactionMenuLauncher(
    private val activity: TimelineActivity,
    private val chatId: String
) : (FragmentManager, String) -> Unit {
    override fun invoke(manager: FragmentManager, tag: String) {
        val fragment = AllReactionMenuDialog()
        // Arguments the fragment already holds are kept, and a new Bundle is used only when there
        // are none.
        val arguments = fragment.arguments ?: Bundle()
        arguments.putLong("room_id", activity.viewModel.roomId)
        arguments.putString("chat_id", chatId)
        fragment.arguments = arguments
        val transaction = manager.beginTransaction()
        transaction.add(fragment, tag)
        // commit() is asynchronous, so the dialog is attached on a later main-thread pass.
        transaction.commit()
    }
}
