/*
 * When an activity result carries a data intent, whatever its result code, shows the
 * upload-preview launcher for it through FragmentUtils.showIfAbsent under the
 * FileUploadPreviewDialog tag.
 */
package com.pelnorel.android.shard.activity

import androidx.activity.result.ActivityResult
import com.pelnorel.android.shard.util.FragmentUtils

internal class TimelineActivityDocumentResultHandler(private val activity: TimelineActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        result.data?.also { intent ->
            FragmentUtils.showIfAbsent(activity.supportFragmentManager, "FileUploadPreviewDialog", TimelineDocumentUploadPreviewLauncher(intent, activity))
        }
    }
}
