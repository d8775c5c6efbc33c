/*
 * Opens a ProfileRangeEditDialog with the given manager and tag, passing the image type and the
 * scope's string value as arguments. It makes the dialog non-cancelable.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.shard.fragment.dialog.ProfileRangeEditDialog

internal fun showProfileRangeEditDialog(
    manager: FragmentManager,
    tag: String,
    imageType: Int,
    scope: Profile.Scope
) {
    ProfileRangeEditDialog()
        .apply {
            // Any arguments the dialog already holds are kept, and the two keys are added to them.
            val args = arguments ?: Bundle()
            args.apply {
                putInt("IMAGE_TYPE", imageType)
                putString("SCOPE", scope.value)
            }
            arguments = args
            isCancelable = false
        }
        .show(manager, tag)
}
