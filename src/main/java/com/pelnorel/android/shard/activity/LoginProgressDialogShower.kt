/*
 * Shows a new CwProgressDialog by adding it to the given manager under the given tag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog

object LoginProgressDialogShower : (FragmentManager, String) -> Unit
{
    override fun invoke(manager: FragmentManager, tag: String)
    {
        val dialog = CwProgressDialog.newInstance()
        manager.beginTransaction().apply {
            // Container ID 0 adds the dialog without putting it in a view container, and commit
            // schedules the transaction instead of running it at once.
            add(0, dialog, tag)
            commit()
        }
    }
}
