/*
 * Writes a chosen label into the scope of the adapter item at the given index, then refreshes only
 * that row.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.adapter.ProfileEditAdapter

class ProfileLabelEvent(private val activity: ProfileEditActivity) {

    suspend operator fun invoke(
        labelWithIndex: Pair<String, Int>,
    ) {
        val (label, index) = labelWithIndex
        // The item at index must be a ProfileEditItem, or the cast throws.
        activity.adapter.apply {
            (items[index] as ProfileEditAdapter.ProfileEditItem).contactScope.value = label
        }.notifyItemChanged(index)
    }
}
