/*
 * Shows a new PresetIconDialog and republishes its selection as a fragment result under
 * PRESET_ICON_DIALOG on the same fragment manager.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.PresetIconDialog

internal object RoomInfoEditPresetIconDialogShower : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        PresetIconDialog().apply {
            onSelected = {
                fragmentManager.setFragmentResult("PRESET_ICON_DIALOG", it)
            }
        }.show(fragmentManager, tag)
    }
}
