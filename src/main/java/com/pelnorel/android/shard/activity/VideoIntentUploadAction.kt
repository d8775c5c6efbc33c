/*
 * Acts as a function taking a fragment manager and tag, and adds the single-video upload preview
 * dialog for this video, named by its title, in the current room.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.FileUploadPreviewDialog
import com.pelnorel.android.shard.model.MediaFile

/**
 * videoIntentUpload
 */
internal class VideoIntentUploadAction(
    private val file: MediaFile,
    private val activity: TimelineActivity
) : (FragmentManager, String) -> Unit {

    override fun invoke(fm: FragmentManager, tag: String) {
        val name = file.title
        val roomId = activity.viewModel.roomId
        // Passes true here, where VideoSelectUploadAction passes false for the same dialog.
        val dialog = FileUploadPreviewDialog.newSingleVideoInstance(roomId, name, true)
        fm.beginTransaction().add(0, dialog, tag).commit()
    }
}
