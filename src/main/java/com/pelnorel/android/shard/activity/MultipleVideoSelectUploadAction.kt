/*
 * Acts as a function taking a fragment manager and tag, and adds an upload preview dialog for
 * several picked videos in the current room, with the multiple-video type in its arguments.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.FileUploadPreviewDialog
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel
import com.pelnorel.android.shard.ui.upload.UploadFileType

/**
 * videoSelectUpload (multiple)
 */
internal class MultipleVideoSelectUploadAction(
    private val medias: List<MediaPickerViewModel.SelectedMedia>,
    private val activity: TimelineActivity
) : (FragmentManager, String) -> Unit {

    override fun invoke(fm: FragmentManager, tag: String) {
        val roomId = activity.viewModel.roomId
        val dialog = FileUploadPreviewDialog()
        val bundle: Bundle = dialog.arguments ?: Bundle()
        bundle.putLong("ROOM_ID", roomId)
        // The selection is copied into an ArrayList because putParcelableArrayList accepts only
        // that list type.
        bundle.putParcelableArrayList("MEDIAS", ArrayList(medias))
        bundle.putParcelable("TYPE", UploadFileType.MultipleVideo)
        bundle.putBoolean("FROM_CAMERA", false)
        dialog.arguments = bundle
        // Container id 0 means the dialog is not placed into any view container.
        fm.beginTransaction().add(0, dialog, tag).commit()
    }
}
