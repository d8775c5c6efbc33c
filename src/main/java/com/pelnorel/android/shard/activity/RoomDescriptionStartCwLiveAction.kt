/*
 * A function object that takes a fragment manager and a tag and adds a PrepareCwLiveDialog built
 * from the activity's room id and the live id and voice flag stored on its view model.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog

class RoomDescriptionStartCwLiveAction(
    private val activity: RoomDescriptionActivity
) : (FragmentManager, String) -> Unit {
    override fun invoke(manager: FragmentManager, tag: String) {
        PrepareCwLiveDialog.newInstance(
            activity.roomId,
            activity.viewModel.descriptionText,
            activity.viewModel.initialized
        ).also { fragment ->
            manager.beginTransaction().add(fragment, tag).commit()
        }
    }
}
