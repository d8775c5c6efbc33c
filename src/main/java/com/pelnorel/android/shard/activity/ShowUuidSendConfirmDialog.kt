/*
 * A singleton callable that builds a new UUIDSendConfirmDialog on each call and shows it with the
 * given fragment manager and tag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.UUIDSendConfirmDialog

internal object ShowUuidSendConfirmDialog : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        UUIDSendConfirmDialog().show(fragmentManager, tag)
    }
}
