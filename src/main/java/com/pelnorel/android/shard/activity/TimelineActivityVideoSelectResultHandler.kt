/*
 * On an OK activity result, reads the SELECTED_MEDIA list and opens an upload preview under the
 * FileUploadPreviewDialog tag. A single item is turned into a MediaFile from its path, URI-based
 * on Android Q and later or legacy before, and is previewed only when that file's isUploaded is
 * true; any other count goes to the multiple-video action.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel

internal class TimelineActivityVideoSelectResultHandler(private val activity: TimelineActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val resultMedia = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra("SELECTED_MEDIA", MediaPickerViewModel.SelectedMedia::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<MediaPickerViewModel.SelectedMedia>("SELECTED_MEDIA")
                }
                resultMedia?.let { arrayList ->
                    if (arrayList.size == 1) {
                        val path = arrayList[0].path
                        val mediaFile: MediaFile? = (if (isAndroidQOrLater()) {
                            UriFile.fromPath(activity.applicationContext, path)
                        } else {
                            LegacyFile.fromPath(activity.applicationContext, path)
                        }).takeIf { file -> file.isUploaded }
                        mediaFile?.also {
                            FragmentUtils.showIfAbsent(activity.supportFragmentManager, "FileUploadPreviewDialog", VideoSelectUploadAction(it, activity))
                        }
                    } else {
                        FragmentUtils.showIfAbsent(activity.supportFragmentManager, "FileUploadPreviewDialog", MultipleVideoSelectUploadAction(arrayList, activity))
                    }
                }
            }
        }
    }
}
