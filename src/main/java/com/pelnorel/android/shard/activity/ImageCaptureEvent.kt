/*
 * Starts an image capture for the given image index by storing that index in saved state, then
 * requesting the permissions this API level needs.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.os.Build

class ImageCaptureEvent(private val activity: ProfileEditActivity) {

    suspend operator fun invoke(
        imageIndex: Int,
    ) {
        // The index is kept in the saved-state handle so it outlives recreation during the
        // permission prompt.
        activity.viewModel.savedStateHandle["IMAGE_URI_TYPE"] = imageIndex
        // API 33 and up asks for CAMERA only, API 29 to 32 adds READ_EXTERNAL_STORAGE, and API 28
        // or lower adds WRITE_EXTERNAL_STORAGE.
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.CAMERA,
                )
            }

            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                )
            }

            else -> {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                )
            }
        }
        activity.permissionsLauncher.launch(permissions)
    }
}
