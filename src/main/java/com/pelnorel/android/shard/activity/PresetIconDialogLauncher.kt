/*
 * Shows a PresetIconDialog under the given tag, with a listener attached that republishes each
 * selection as a fragment result on the same manager.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager

import com.pelnorel.android.shard.fragment.dialog.PresetIconDialog

internal object PresetIconDialogLauncher : Function2<FragmentManager, String, Unit> {

    override fun invoke(manager: FragmentManager, tag: String) {
        val listener = PresetIconDialogResultListener(manager)
        PresetIconDialog().also {
            it.onSelected = listener
        }.show(manager, tag)
    }
}
