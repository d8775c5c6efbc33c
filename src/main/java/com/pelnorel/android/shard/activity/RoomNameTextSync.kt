/*
 * Copies each new room name text into the view model as a String and marks the room as changed.
 */
package com.pelnorel.android.shard.activity

internal class RoomNameTextSync(private val activity: RoomAddActivity) {
    suspend operator fun invoke(text: CharSequence) {
        activity.viewModel.roomName = text.toString()
        activity.viewModel.isChanged = true
    }
}
