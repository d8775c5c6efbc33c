/*
 * Shows the upload preview dialog for a camera image URI in the activity's current room. The
 * fragment manager and tag come from the caller, so the caller decides where and under which tag
 * the dialog is added.
 */
package com.pelnorel.android.shard.activity

import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.FileUploadPreviewDialog

internal class TimelineCameraUploadPreviewLauncher(
    private val uri: Uri,
    private val activity: TimelineActivity
) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        with(activity) {
            // The third argument is true here, while the photo picker launcher passes false.
            val dialog = FileUploadPreviewDialog.newInstance(
                uri,
                viewModel.roomId,
                true
            )
            fragmentManager.beginTransaction().apply {
                add(dialog, tag)
                commit()
            }
        }
    }
}
