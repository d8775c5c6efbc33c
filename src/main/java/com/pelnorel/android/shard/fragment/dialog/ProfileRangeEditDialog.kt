/*
 * Offers a single-choice list of two visibility options, public or contacts, with the current one
 * preselected from the "SCOPE" argument. OK is handled by ProfileEditClickListener, which receives
 * this fragment, the "IMAGE_TYPE" argument as the request code, and 1.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelnorel.android.domain.model.Profile
import jp.ecstudio.chatworkandroid.R
import app.dialog.ProfileEditClickListener

/**
 * 公開範囲設定項目編集ダイアログ
 */
class ProfileRangeEditDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val args = requireArguments()
        val requestCode = args.getInt("IMAGE_TYPE")
        // A missing "SCOPE" becomes an empty string, so fromValue always gets a non-null value.
        val scope = args.getString("SCOPE").orEmpty()
        // PUBLIC selects index 0 and any other scope selects index 1; the order must match the
        // list below.
        val position = if (Profile.Scope.fromValue(scope) == Profile.Scope.PUBLIC) 0 else 1
        val list = arrayOf(
            getString(R.string.profile_setting_privacy_public),
            getString(R.string.profile_setting_privacy_contact)
        )
        AlertDialog.Builder(activity)
            .setTitle(R.string.select_open_range)
            .setSingleChoiceItems(list, position, null)
            .setPositiveButton(R.string.ok, ProfileEditClickListener(this, requestCode, 1))
            .setNegativeButton(R.string.cancel, null)
            .apply {
                // This return exits onCreateDialog with the built dialog from inside apply.
                return create()
            }
    }

    companion object
}
