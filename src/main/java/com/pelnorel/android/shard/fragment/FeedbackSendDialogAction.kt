/*
 * Adds a new FeedbackSendDialog to the given FragmentManager under the tag it is handed, then
 * commits that add transaction.
 */
package com.pelnorel.android.shard.fragment

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.FeedbackSendDialog

internal object FeedbackSendDialogAction : Function2<FragmentManager, String, Unit> {
    override fun invoke(manager: FragmentManager, tag: String) {
        val dialog = FeedbackSendDialog()
        manager.beginTransaction().add(dialog, tag).commit()
    }
}
