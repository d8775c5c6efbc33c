/*
 * Shows a progress dialog with the reload-data message and false as its second argument, adding it
 * under the caller's tag in one committed transaction.
 */
package com.pelnorel.android.shard.fragment

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import jp.ecstudio.chatworkandroid.R

/**
 * The fragment is used only to read the message string, and getString needs it attached.
 */
internal class ReloadProgressDialogAction(private val fragment: AccountFragment) : (FragmentManager, String) -> Unit {
    override fun invoke(fm: FragmentManager, tag: String) {
        fm.commit {
            add(
                CwProgressDialog.newInstance(
                    fragment.getString(R.string.reload_data),
                    false
                ),
                tag
            )
        }
    }
}
