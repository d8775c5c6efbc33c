/*
 * Forwards each text it receives to the view model's onRoomNameChanged handler.
 */
package com.pelnorel.android.shard.activity

internal class RoomInfoEditDescriptionChangeListener(private val activity: RoomInfoEditActivity) : suspend (String) -> Unit {
    override suspend fun invoke(text: String) {
        activity.viewModel.onRoomNameChanged(text)
    }
}
