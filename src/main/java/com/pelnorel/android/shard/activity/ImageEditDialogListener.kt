package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.ProfileImageEditDialog

/**
 * Shows the image menu (change image, open range) for one image: 1 the avatar, 2 the cover.
 */
internal class ImageEditDialogListener(private val imageType: Int) : (FragmentManager, String) -> Unit {
    override fun invoke(manager: FragmentManager, tag: String) {
        val dialog = ProfileImageEditDialog()
        val args = dialog.arguments ?: Bundle()
        args.putInt("IMAGE_TYPE", imageType)
        dialog.arguments = args
        dialog.show(manager, tag)
    }
}
