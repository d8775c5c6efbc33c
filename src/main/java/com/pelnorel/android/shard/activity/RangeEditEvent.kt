/*
 * Opens the range edit dialog for an item index and its current scope through
 * FragmentUtils.showIfAbsent under one fixed tag.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.shard.util.FragmentUtils

class RangeEditEvent(private val activity: ProfileEditActivity) {

    suspend operator fun invoke(
        rangeArgs: Pair<Int, Profile.Scope>,
    ) {
        val (index, scope) = rangeArgs
        with(FragmentUtils) {
            showIfAbsent(activity.supportFragmentManager, "ProfileRangeEditDialog", RangeEditDialogListener(index, scope))
        }
    }
}
