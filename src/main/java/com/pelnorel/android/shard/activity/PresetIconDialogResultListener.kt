/*
 * Republishes each received bundle as a fragment result under the PRESET_ICON_DIALOG key on the
 * given manager.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle

import androidx.fragment.app.FragmentManager

internal class PresetIconDialogResultListener(
    private val manager: FragmentManager,
) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        manager.setFragmentResult("PRESET_ICON_DIALOG", bundle)
    }
}
