/*
 * Opens EditRoomDescriptionActivity through the activity's description-edit launcher, passing the
 * view model's current description as the "description_intent" extra.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent

internal class DescriptionEditAction(private val activity: RoomAddActivity) {
    suspend operator fun invoke(unit: Unit) {
        activity.requestDescriptionEditLauncher.launch(
            Intent(activity, EditRoomDescriptionActivity::class.java).apply {
                putExtra("description_intent", activity.viewModel.description)
            }
        )
    }
}
