package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog

/**
 * Shows the confirmation for leaving the profile editor with unsaved edits.
 */
internal object DiscardConfirmDialogListener : (FragmentManager, String) -> Unit {
    override fun invoke(manager: FragmentManager, tag: String) {
        DiscardConfirmDialog.newInstance().show(manager, tag)
    }
}
