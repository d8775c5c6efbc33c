/*
 * Takes the current description from the view model's flow and launches
 * EditRoomDescriptionActivity with it through the activity's result launcher.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent

internal class RoomInfoEditDescriptionEditAction(private val activity: RoomInfoEditActivity) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val description = activity.viewModel.roomDescriptionFlow.value
        val intent = Intent(activity, EditRoomDescriptionActivity::class.java)
        intent.putExtra("description_intent", description)
        activity.editRoomDescriptionActivityLauncher.launch(intent)
    }
}
