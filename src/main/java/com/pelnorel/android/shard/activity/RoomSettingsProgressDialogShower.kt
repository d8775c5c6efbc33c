/*
 * Shows a progress dialog with the sending text under the caller's tag by adding it through a
 * fragment transaction.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import jp.ecstudio.chatworkandroid.R

internal class RoomSettingsProgressDialogShower(
    private val activity: RoomSettingsActivity,
) : Function2<FragmentManager, String, Unit> {
    override fun invoke(manager: FragmentManager, tag: String) {
        val message = activity.getString(R.string.sending)
        val dialog = CwProgressDialog.newInstance(message, false)
        // Adds the dialog fragment under the given tag without a container view
        val transaction = manager.beginTransaction()
        transaction.add(dialog, tag)
        // commit() schedules the add instead of running it at once, so a lookup by this tag does
        // not find the dialog until the transaction has executed.
        transaction.commit()
    }
}
