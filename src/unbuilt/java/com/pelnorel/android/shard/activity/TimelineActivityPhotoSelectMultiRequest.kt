package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel

/**
 * Shows the upload preview of several picked photos.
 */
internal class TimelineActivityPhotoSelectMultiRequest(
    private val selectedMedia: List<MediaPickerViewModel.SelectedMedia>,
    private val activity: TimelineActivity,
) : (FragmentManager, String) -> Unit {
    override fun invoke(manager: FragmentManager, tag: String) {
        MultipleImageSelectUploadAction(selectedMedia.toMediaFiles(activity), activity).invoke(manager, tag)
    }
}

/**
 * The picked media as files to upload: content URIs from Android Q on, plain paths before.
 */
internal fun List<MediaPickerViewModel.SelectedMedia>.toMediaFiles(activity: TimelineActivity): List<MediaFile> =
    map { media ->
        if (isAndroidQOrLater()) {
            UriFile.fromPath(activity.applicationContext, media.path)
        } else {
            LegacyFile.fromPath(activity.applicationContext, media.path)
        }
    }
