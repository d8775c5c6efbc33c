/*
 * Shows a LogoutConfirmDialog of type SETTINGS, with null for its other three arguments, and adds
 * it to the given fragment manager under the given tag.
 */
package com.pelnorel.android.shard.fragment

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.LogoutConfirmDialog

internal class AccountFragmentShowLogoutDialog : Function2<FragmentManager, String, Unit> {
  override fun invoke(fragmentManager: FragmentManager, tag: String) {
    val dialog = LogoutConfirmDialog.newInstance(null, null, null,
        LogoutConfirmDialog.LogoutType.SETTINGS)
    fragmentManager.beginTransaction().apply {
      add(dialog, tag)
    }.commit()
  }
}
