/*
 * Acts as a function taking a fragment manager and tag, and adds an upload preview dialog for
 * several picked images in the current room, passing the room, media list and type as arguments.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.FileUploadPreviewDialog
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel
import com.pelnorel.android.shard.ui.upload.UploadFileType

/**
 * imageSelectUpload
 */
internal class MultipleImageSelectUploadAction(
    private val medias: List<MediaPickerViewModel.SelectedMedia>,
    private val activity: TimelineActivity
) : (FragmentManager, String) -> Unit {

    override fun invoke(fm: FragmentManager, tag: String) {
        val roomId = activity.viewModel.roomId
        val dialog = FileUploadPreviewDialog()
        // Keeps any arguments the dialog already has, otherwise starts a new bundle.
        val bundle: Bundle = dialog.arguments ?: Bundle()
        bundle.putLong("ROOM_ID", roomId)
        bundle.putParcelableArrayList("MEDIAS", ArrayList(medias))
        bundle.putParcelable("TYPE", UploadFileType.MultipleImage)
        bundle.putBoolean("FROM_CAMERA", false)
        dialog.arguments = bundle
        // Container id 0 adds the dialog without placing it in a view container; commit schedules
        // the transaction rather than running it immediately.
        fm.beginTransaction().add(0, dialog, tag).commit()
    }
}
