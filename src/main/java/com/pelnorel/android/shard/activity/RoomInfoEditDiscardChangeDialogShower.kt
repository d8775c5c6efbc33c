/*
 * Shows a new DiscardConfirmDialog under the given tag, in the form the back-press callback hands
 * to FragmentUtils.showIfAbsent.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog

internal object RoomInfoEditDiscardChangeDialogShower : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        DiscardConfirmDialog.newInstance().show(fragmentManager, tag)
    }
}
