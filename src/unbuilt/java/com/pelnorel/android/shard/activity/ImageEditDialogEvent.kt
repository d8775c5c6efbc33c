package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.util.FragmentUtils

class ImageEditDialogEvent(private val activity: ProfileEditActivity) {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER")
        source: Unit,
    ) {
        with(FragmentUtils) {
            // The dialog instance is built by this lambda and registered under this tag.
            activity.supportFragmentManager
                .showIfAbsent("ProfileImageEditDialog") { ImageEditDialogListener() }
        }
    }
}
