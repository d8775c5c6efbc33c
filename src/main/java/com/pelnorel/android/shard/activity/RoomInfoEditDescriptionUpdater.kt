/*
 * Redraws the rendered description, with the current room ID, into the button container each time
 * new text arrives.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.syntax.PelnorelSyntax

internal class RoomInfoEditDescriptionUpdater(private val activity: RoomInfoEditActivity) : suspend (String) -> Unit {
    override suspend fun invoke(text: String) {
        // Clearing first means a blank text leaves the container empty.
        activity.binding.buttonContainer.removeAllViews()

        if (text.isBlank()) {
            return
        }

        PelnorelSyntax(activity, text, roomId = activity.roomIdState.value).render(activity.binding.buttonContainer)
    }
}
