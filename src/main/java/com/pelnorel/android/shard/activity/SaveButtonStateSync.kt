/*
 * Writes the given enabled flag into the view model's canSave value.
 */
package com.pelnorel.android.shard.activity

internal class SaveButtonStateSync(private val activity: RoomAddActivity) {
    suspend operator fun invoke(enabled: Boolean) {
        activity.viewModel.canSave.value = enabled
    }
}
