/*
 * Acts as a function taking a fragment manager and tag, and adds the single-video upload preview
 * dialog for a selected video, named by its title, in the current room.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.FileUploadPreviewDialog
import com.pelnorel.android.shard.model.MediaFile

/**
 * videoSelectUpload
 */
internal class VideoSelectUploadAction(
    private val file: MediaFile,
    private val activity: TimelineActivity
) : (FragmentManager, String) -> Unit {

    override fun invoke(fm: FragmentManager, tag: String) {
        val name = file.title
        val roomId = activity.viewModel.roomId
        // The third argument is false, unlike VideoIntentUploadAction, which passes true to the
        // same factory.
        val dialog = FileUploadPreviewDialog.newSingleVideoInstance(roomId, name, false)
        fm.beginTransaction().add(0, dialog, tag).commit()
    }
}
