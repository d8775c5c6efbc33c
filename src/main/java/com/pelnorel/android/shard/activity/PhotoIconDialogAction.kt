/*
 * Shows the room icon menu with three choices: take a photo, choose a photo, or pick a preset
 * icon.
 */
package com.pelnorel.android.shard.activity

import androidx.appcompat.app.AlertDialog
import jp.ecstudio.chatworkandroid.R

internal class PhotoIconDialogAction(private val activity: RoomAddActivity) {
    suspend operator fun invoke(unit: Unit) {
        val definitions = arrayOf(
            activity.getString(R.string.camera_take_photo),
            activity.getString(R.string.camera_choose_photo),
            activity.getString(R.string.chatroom_select_preset_icon)
        )
        AlertDialog.Builder(activity)
            .let {
                it.setTitle(R.string.chatroom_icon_edit)
                // The position in the definitions array is the index the listener receives, so
                // reordering this array changes which action each index selects.
                it.setItems(definitions, ActivityClickListener(activity, 3))
                it.show()
            }
    }
}
