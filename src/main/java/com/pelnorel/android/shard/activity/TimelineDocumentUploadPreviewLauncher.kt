/*
 * Shows the upload preview dialog for a document intent. It is invoked with a fragment manager and
 * tag. Instead of using a factory method, it writes the room id, the source intent and the
 * Document upload type straight into the dialog's argument bundle under string keys.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.FileUploadPreviewDialog
import com.pelnorel.android.shard.ui.upload.UploadFileType

internal class TimelineDocumentUploadPreviewLauncher(
    private val intent: Intent,
    private val activity: TimelineActivity
) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        with(activity) {
            val roomId = viewModel.roomId
            FileUploadPreviewDialog().apply {
                // Any bundle the dialog already has is reused so its values are kept, and a new
                // bundle is created only when none is set.
                val args = arguments ?: Bundle()
                args.putLong("ROOM_ID", roomId)
                // The qualified this is needed because inside with(activity) a bare intent would
                // resolve to the activity's own intent, not this launcher's one.
                args.putParcelable("INTENT", this@TimelineDocumentUploadPreviewLauncher.intent)
                args.putParcelable(
                    "TYPE",
                    UploadFileType.Document
                )
                this.arguments = args
            }.also {
                fragmentManager.beginTransaction().add(it, tag).commit()
            }
        }
    }
}
