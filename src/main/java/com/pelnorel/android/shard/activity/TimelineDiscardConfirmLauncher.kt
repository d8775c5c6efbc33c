package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog

/**
 * Back in edit mode asks before the edit is thrown away; the answer comes back as a fragment result
 * under DiscardConfirmDialog.KEY_REQUEST.
 */
object TimelineDiscardConfirmLauncher : (FragmentManager, String) -> Unit {
    override fun invoke(manager: FragmentManager, tag: String) {
        DiscardConfirmDialog.newInstance().show(manager, tag)
    }
}
