/*
 * A singleton function object that shows a new UUIDSendConfirmDialog on the given fragment manager
 * under the given tag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.UUIDSendConfirmDialog

object LoginUUIDSendConfirmDialogShower : (androidx.fragment.app.FragmentManager, kotlin.String) -> kotlin.Unit
{
    override fun invoke(manager: FragmentManager, tag: String)
    {
        UUIDSendConfirmDialog().show(manager, tag)
    }
}
