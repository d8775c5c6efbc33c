/*
 * Writes the title into the name field only when it differs, so echoes of the user's own typing
 * don't reset the field.
 */
package com.pelnorel.android.shard.activity

internal class RoomInfoEditTitleUpdater(private val activity: RoomInfoEditActivity) : suspend (String) -> Unit {
    override suspend fun invoke(title: String) {
        if (activity.binding.nameInput.text.toString() != title) {
            activity.binding.nameInput.setText(title)
        }
    }
}
