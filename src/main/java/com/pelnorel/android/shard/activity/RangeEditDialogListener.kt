package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.domain.model.Profile

/**
 * Shows the open range picker for one image (1 the avatar, 2 the cover) with its current scope.
 */
internal class RangeEditDialogListener(
    private val imageType: Int,
    private val scope: Profile.Scope
) : (FragmentManager, String) -> Unit {
    override fun invoke(manager: FragmentManager, tag: String) {
        showProfileRangeEditDialog(manager, tag, imageType, scope)
    }
}
