package com.pelnorel.android.shard.fragment

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.LogoutConfirmDialog

/**
 * Adds a fresh LogoutConfirmDialog under whatever tag it is handed.
 */
internal object LogoutConfirmDialogAction : Function2<FragmentManager, String, Unit> {
    override fun invoke(manager: FragmentManager, tag: String) {
        val dialog = LogoutConfirmDialog()
        manager.beginTransaction().add(dialog, tag).commit()
    }
}
