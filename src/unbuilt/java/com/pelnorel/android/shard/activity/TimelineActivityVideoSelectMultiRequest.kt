package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel

/**
 * Shows the upload preview of several picked videos.
 */
internal class TimelineActivityVideoSelectMultiRequest(
    private val selectedMedia: List<MediaPickerViewModel.SelectedMedia>,
    private val activity: TimelineActivity,
) : (FragmentManager, String) -> Unit {
    override fun invoke(manager: FragmentManager, tag: String) {
        MultipleVideoSelectUploadAction(selectedMedia.toMediaFiles(activity), activity).invoke(manager, tag)
    }
}
