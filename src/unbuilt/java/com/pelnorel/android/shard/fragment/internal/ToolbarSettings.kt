package com.pelnorel.android.shard.fragment.internal

import androidx.annotation.StringRes
import jp.ecstudio.chatworkandroid.R

/**
 * Toolbar setup for each screen: title string, back button, options menu.
 */
enum class ToolbarSettings(
    @StringRes val titleResId: Int,
    val showBackButton: Boolean,
    val showOptionsMenu: Boolean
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
