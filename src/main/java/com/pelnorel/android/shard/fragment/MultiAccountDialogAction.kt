/*
 * Adds a new MultiAccountDialog under the tag it is handed; ChangeAccountFlow passes it to
 * notExists with the "MultiAccountDialog" tag.
 */
package com.pelnorel.android.shard.fragment

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog

internal object MultiAccountDialogAction : Function2<FragmentManager, String, Unit> {
    override fun invoke(manager: FragmentManager, tag: String) {
        val dialog = MultiAccountDialog()
        manager.beginTransaction().add(dialog, tag).commit()
    }
}
