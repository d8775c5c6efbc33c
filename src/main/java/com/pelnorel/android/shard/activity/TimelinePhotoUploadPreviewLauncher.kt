/*
 * Shows the upload preview dialog for picked media in the activity's current room. The dialog is
 * added through the caller's fragment manager under the caller's tag.
 */
package com.pelnorel.android.shard.activity

import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.FileUploadPreviewDialog
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel

internal class TimelinePhotoUploadPreviewLauncher(
    private val selectedMedia: List<MediaPickerViewModel.SelectedMedia>,
    private val activity: TimelineActivity
) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        // Only the first selected item is used. If the list is empty, this index access throws.
        val uri = Uri.parse(selectedMedia[0].path)
        with(activity) {
            // The third argument is false here, while the camera launcher passes true.
            val dialog = FileUploadPreviewDialog.newInstance(
                uri,
                viewModel.roomId,
                false
            )
            fragmentManager.beginTransaction().apply {
                add(dialog, tag)
                // commit only schedules the transaction, so the dialog appears after the fragment
                // manager runs its pending transactions.
                commit()
            }
        }
    }
}
