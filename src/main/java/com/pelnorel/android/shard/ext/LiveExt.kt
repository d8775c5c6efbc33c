/*
 * Picks the call, audio and camera permissions to request for the running Android version.
 */
package com.pelnorel.android.shard.ext

import android.Manifest
import android.os.Build

fun requiredPermissions(): Array<String> {
    // Below Android 12 (S), three permissions are requested. From S on, READ_PHONE_STATE and
    // BLUETOOTH_CONNECT are added.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.MANAGE_OWN_CALLS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
    } else {
        arrayOf(
            Manifest.permission.MANAGE_OWN_CALLS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    }
}
