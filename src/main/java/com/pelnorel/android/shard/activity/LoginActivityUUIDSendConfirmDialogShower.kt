/*
 * A function object that shows a new UUIDSendConfirmDialog under the given tag, using the
 * supportFragmentManager of the LoginActivity it holds.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.UUIDSendConfirmDialog

class LoginActivityUUIDSendConfirmDialogShower(private val activity: LoginActivity) : (FragmentManager, String) -> Unit
{
    override fun invoke(manager: FragmentManager, tag: String)
    {
        UUIDSendConfirmDialog().show(activity.supportFragmentManager, tag)
    }
}
