package com.pelnorel.android.shard.fragment.internal

import androidx.annotation.StringRes
import jp.ecstudio.chatworkandroid.R

/**
 * Toolbar setup for each tab: title string, whether the title shows (the room list shows its
 * filter spinner instead), whether the app bar has elevation (tabs with their own tab row have
 * none).
 */
enum class ToolbarSettings(
    @StringRes val title: Int,
    val isTitleVisible: Boolean,
    val hasElevation: Boolean
) {
    ROOM_LIST(
        R.string.app_name,
        false,
        true
    ),
    BOOKMARK_LIST(
        R.string.bookmark,
        true,
        true
    ),
    TASK_LIST(
        R.string.task,
        true,
        false
    ),
    CONTACT_LIST(
        R.string.contact,
        true,
        false
    ),
    ACCOUNT(
        R.string.account,
        true,
        true
    )
}
