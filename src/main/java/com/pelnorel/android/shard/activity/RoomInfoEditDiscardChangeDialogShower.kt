package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog

/**
 * Shows the discard confirmation under the tag supplied by the caller.
 */
internal object RoomInfoEditDiscardChangeDialogShower : (FragmentManager, String) -> Unit {
    override fun invoke(p1: FragmentManager, p2: String) {
        DiscardConfirmDialog.newInstance().show(p1, p2)
    }
}
