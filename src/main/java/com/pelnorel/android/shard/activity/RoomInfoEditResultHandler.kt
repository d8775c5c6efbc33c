/*
 * Passes the description editor's returned intent to the view model, and ignores a result that
 * carries no data.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.result.ActivityResult

internal class RoomInfoEditResultHandler(private val activity: RoomInfoEditActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val intent = result.data

        if (intent != null) {
            activity.viewModel.onDescriptionEdited(intent)
        }
    }
}
