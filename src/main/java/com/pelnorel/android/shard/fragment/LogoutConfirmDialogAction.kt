package com.pelnorel.android.shard.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.LogoutConfirmDialog

/**
 * Adds a fresh LogoutConfirmDialog under whatever tag it is handed, as the account screen's
 * (settings) logout: name, organization and account fall back to the current account.
 */
internal object LogoutConfirmDialogAction : Function2<FragmentManager, String, Unit> {
    override fun invoke(manager: FragmentManager, tag: String) {
        val dialog = LogoutConfirmDialog()
        dialog.arguments = Bundle().apply { putSerializable("LOGOUT_TYPE", LogoutConfirmDialog.LogoutType.SETTINGS) }
        manager.beginTransaction().add(dialog, tag).commit()
    }
}
