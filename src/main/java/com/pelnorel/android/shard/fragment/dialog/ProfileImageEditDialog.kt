/*
 * Shows a two-item list for a profile image, with the title chosen by the IMAGE_TYPE argument. The
 * tapped item is handled by ProfileEditClickListener, which receives this dialog, the image type
 * and 0.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.ProfileEditClickListener
import jp.ecstudio.chatworkandroid.R

class ProfileImageEditDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val arguments = requireArguments()
        // getInt returns 0 when the key is missing, which gives the cover photo title.
        val imageType = arguments.getInt("IMAGE_TYPE")

        val builder = AlertDialog.Builder(activity)
        // Image type 1 is the avatar, anything else the cover photo
        builder.setTitle(
            if (imageType == 1) R.string.avatar_image else R.string.cover_photo
        )
        // The listener gets the tapped index: 0 for change image, 1 for select open range.
        builder.setItems(
            arrayOf<CharSequence>(
                getString(R.string.change_image),
                getString(R.string.select_open_range)
            ),
            ProfileEditClickListener(this, imageType, 0)
        )
        return builder.create()
    }

    companion object {
    }
}
