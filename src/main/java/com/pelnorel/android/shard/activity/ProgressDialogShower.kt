/*
 * Adds a non-cancelable progress dialog, built from the edit-profile string, to the given fragment
 * manager under the caller's tag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import jp.ecstudio.chatworkandroid.R

internal fun ProfileEditActivity.showProgressDialogFor(
    manager: FragmentManager,
    tag: String
) {
    val dialog = CwProgressDialog.newInstance(getString(R.string.edit_profile), cancelable = false)
    manager.beginTransaction().apply {
        add(dialog, tag)
        // commit schedules the transaction, so the dialog is not attached yet when this returns.
        commit()
    }
}
