package com.pelnorel.android.shard.activity

internal class RoomInfoEditTitleUpdater(private val activity: RoomInfoEditActivity) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        // Skips equal text, so setText does not reset the cursor or re-fire change listeners.
        if (activity.binding.nameInput.text.toString() != p1) {
            activity.binding.nameInput.setText(p1)
        }
    }
}
