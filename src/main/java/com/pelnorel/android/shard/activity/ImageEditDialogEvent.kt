package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.util.FragmentUtils

class ImageEditDialogEvent(private val activity: ProfileEditActivity, private val imageType: Int) {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER")
        source: Unit,
    ) {
        with(FragmentUtils) {
            // The dialog is built for the tapped image (1 avatar, 2 cover) under this tag.
            showIfAbsent(activity.supportFragmentManager, "ProfileImageEditDialog", ImageEditDialogListener(imageType))
        }
    }
}
