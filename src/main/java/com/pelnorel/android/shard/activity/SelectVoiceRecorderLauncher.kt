/*
 * Shows a voice recorder dialog under the given tag. A new result listener wraps the same fragment
 * manager, so the dialog's results come back as fragment results on that manager.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.VoiceRecorderDialog

object SelectVoiceRecorderLauncher : (FragmentManager, String) -> Unit {
    override fun invoke(
        manager: FragmentManager,
        tag: String
    ) {
        val resultListener = SelectVoiceRecorderResultListener(manager)

        val dialog = VoiceRecorderDialog()
        dialog.resultListener = resultListener
        // Not cancelable, so a back press or an outside tap does not dismiss the dialog.
        dialog.isCancelable = false

        // Add the dialog to the fragment manager under the given tag and commit
        val transaction = manager.beginTransaction()
        transaction.add(dialog, tag)
        transaction.commit()
    }
}
