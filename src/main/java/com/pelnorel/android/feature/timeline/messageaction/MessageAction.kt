package com.pelnorel.android.feature.timeline.messageaction

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the message action sheet: what it does, its icon and its label.
 */
data class MessageAction(
    val name: Action,
    @DrawableRes val iconResId: Int,
    @StringRes val descriptionResId: Int,
) {
    /**
     * The id is what the sheet posts back as its result; the timeline picks the handler by it.
     */
    enum class Action(val id: Int) {
        REPLY(1),
        QUOTE(2),
        TASK(3),
        BOOKMARK(4),
        LINK(5),
        EDIT(6),
        UNREAD(7),
        DELETE(8),
        REACTION(9),
    }
}
