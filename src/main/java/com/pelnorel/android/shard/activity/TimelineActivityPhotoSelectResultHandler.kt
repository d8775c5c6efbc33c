/*
 * On an OK activity result, reads the SELECTED_MEDIA list from the intent and opens an upload
 * preview under the FileUploadPreviewDialog tag, using the single-photo launcher for one item and
 * the multiple-image action otherwise.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel

internal class TimelineActivityPhotoSelectResultHandler(private val activity: TimelineActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val resultMedia = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra("SELECTED_MEDIA", MediaPickerViewModel.SelectedMedia::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<MediaPickerViewModel.SelectedMedia>("SELECTED_MEDIA")
                }

                if (resultMedia != null) {
                    // An empty list also takes the else branch, so zero items go to the
                    // multiple-image action, as do two or more.
                    if (resultMedia.size == 1) {
                        FragmentUtils.showIfAbsent(activity.supportFragmentManager, "FileUploadPreviewDialog", TimelinePhotoUploadPreviewLauncher(resultMedia, activity))
                    } else {
                        FragmentUtils.showIfAbsent(activity.supportFragmentManager, "FileUploadPreviewDialog", MultipleImageSelectUploadAction(resultMedia, activity))
                    }
                }
            }
        }
    }
}
