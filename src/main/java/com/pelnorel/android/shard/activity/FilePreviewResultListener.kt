/*
 * Reacts to a fragment result by starting a file download in FilePreviewActivity; requestKey and
 * result are never read.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.shard.ext.launchActivityWhenStarted

class FilePreviewResultListener(
    val activity: FilePreviewActivity,
    val mode: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (mode) {
            0 -> activity.let { target ->
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    target.launchActivityWhenStarted {
                        target.downloadFile()
                    }
                } else {
                    target.downloadFilePermissionLauncher.launch(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
            else -> activity.let { target ->
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    target.launchActivityWhenStarted {
                        target.downloadFile()
                    }
                } else {
                    target.downloadFilePermissionLauncher.launch(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
        }
    }
}
