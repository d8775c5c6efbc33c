/*
 * Shows the progress dialog with its default arguments by adding it to the given fragment manager
 * under the caller's tag, in one committed transaction.
 */
package com.pelnorel.android.shard.fragment

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog

internal object DefaultProgressDialogAction : (FragmentManager, String) -> Unit {
    override fun invoke(fm: FragmentManager, tag: String) {
        fm.commit {
            add(CwProgressDialog.newInstance(), tag)
        }
    }
}
