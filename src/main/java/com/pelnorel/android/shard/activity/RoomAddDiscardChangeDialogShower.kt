/*
 * Shows a new DiscardConfirmDialog on the given manager under the caller's tag. As an object it
 * can be passed as a (FragmentManager, String) -> Unit.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog

internal object RoomAddDiscardChangeDialogShower : (FragmentManager, String) -> Unit {
  override fun invoke(manager: FragmentManager, tag: String) {
    DiscardConfirmDialog.newInstance().show(manager, tag)
  }
}
