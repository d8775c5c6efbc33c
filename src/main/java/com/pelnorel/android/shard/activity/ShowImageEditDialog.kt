/*
 * A function object that shows a ProfileImageEditDialog with the image type stored under
 * IMAGE_TYPE. Any arguments the new dialog already carries are kept.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.ProfileImageEditDialog

internal class ShowImageEditDialog(private val imageType: Int) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        val df =
            ProfileImageEditDialog()
        val arg = df.arguments ?: Bundle()
        arg.putInt("IMAGE_TYPE", imageType)
        df.arguments = arg
        df.show(fragmentManager, tag)
    }
}
