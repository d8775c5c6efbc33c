/*
 * Adds a new PrepareCwLiveDialog under the given tag, built from the activity view model's room
 * id, its cursor as the live id and its loading flag as video muting.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog

class TaskListActivityStartCwLive(
    private val activity: TaskListActivity
) : (FragmentManager, String) -> Unit {
    override fun invoke(manager: FragmentManager, tag: String) {
        val transaction = manager.beginTransaction()
        transaction.add(
            PrepareCwLiveDialog.newInstance(
                roomId = activity.viewModel.roomId,
                liveId = activity.viewModel.cursor,
                videoMuted = activity.viewModel.loading
            ),
            tag
        )
        // commit schedules the transaction rather than running it at once.
        transaction.commit()
    }
}
