/*
 * Builds the live preparation dialog from the view model's room id, live id and video mute state,
 * then adds it to the manager under the given tag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog

class StartLiveLauncher(
    val activity: TimelineActivity,
): (FragmentManager, String) -> Unit {
    override fun invoke(
        manager: FragmentManager,
        tag: String
    ) {
        val timelineActivity = activity

        val dialog = PrepareCwLiveDialog
            .newInstance(
                roomId = timelineActivity.viewModel.roomId,
                liveId = timelineActivity.viewModel.liveId,
                videoMuted = timelineActivity.viewModel.isVideoMuted
            )

        // The dialog is added without a container, and commit only schedules the transaction.
        val transaction = manager.beginTransaction()
        transaction.add(dialog, tag)
        transaction.commit()
    }
}
