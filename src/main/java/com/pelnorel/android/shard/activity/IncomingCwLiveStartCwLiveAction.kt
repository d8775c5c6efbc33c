/*
 * Adds a PrepareCwLiveDialog for the view model's room and session to the given fragment manager
 * under the caller's tag, as a callable taking the manager and the tag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog

internal class IncomingCwLiveStartCwLiveAction(private val activity: IncomingCwLiveActivity) :
    (FragmentManager, String) -> Unit {
    override fun invoke(fm: FragmentManager, tag: String) {
        fm.beginTransaction()
            .add(PrepareCwLiveDialog.newInstance(activity.viewModel.roomId, activity.viewModel.sessionId, true), tag)
            .commit()
    }
}
