/*
 * A stateless function object that shows a new DiscardConfirmDialog through the given fragment
 * manager and tag, with no arguments set.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog

internal object ShowDiscardConfirmDialog : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        val df = DiscardConfirmDialog.newInstance()
        df.show(fragmentManager, tag)
    }
}
