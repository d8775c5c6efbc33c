/*
 * Applies an activity result to the view model. When the result has data, the model is marked as
 * changed and the trimmed description extra is stored, or an empty string if the extra is missing.
 * A changed-description message is then posted.
 */
package com.pelnorel.android.shard.activity

import android.app.Application
import androidx.activity.result.ActivityResult
import jp.ecstudio.chatworkandroid.R

internal class RoomAddDescriptionResultHandler(
  private val activity: RoomAddActivity
) : (ActivityResult) -> Unit {
  override fun invoke(result: ActivityResult) {
    with(RoomAddActivity) {
      // Nothing to apply when the editor returned no data
      val data = result.data ?: return
      val model = activity.viewModel
      model.isChanged = true
      model.description = data.getStringExtra("description")?.trim() ?: ""
      model.message.value =
        model.getApplication<Application>().getString(R.string.changed_description)
    }
  }
}
