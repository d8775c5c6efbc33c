/*
 * Handles a back press on the profile edit screen: if edits are flagged it shows the discard
 * confirmation dialog, otherwise it closes the activity.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.OnBackPressedCallback
import com.pelnorel.android.shard.util.FragmentUtils

class BackPressedHandler(private val activity: ProfileEditActivity) {

    operator fun invoke(
        @Suppress("UNUSED_PARAMETER")
        callback: OnBackPressedCallback,
    ) {
        with(activity) {
            // A null edited value counts as unedited, so the activity finishes.
            if (viewModel.editedLiveData.value == true) {
                with(FragmentUtils) {
                    showIfAbsent(supportFragmentManager, "DiscardConfirmDialog", DiscardConfirmDialogListener)
                }
            } else {
                finish()
            }
        }
    }
}
