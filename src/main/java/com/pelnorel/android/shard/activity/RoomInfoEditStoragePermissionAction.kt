/*
 * Above Android 9 (API 28) it opens the image source chooser at once, while on Android 9 and below
 * it first requests the write-external-storage permission.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.os.Build

internal class RoomInfoEditStoragePermissionAction(private val activity: RoomInfoEditActivity) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            activity.showImageSelectChooserDialog()
        } else {
            activity.requestStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
