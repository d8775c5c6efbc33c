/*
 * Holds the settings for one image crop: a nullable source and a required destination Uri, output
 * format and quality, toolbar title, aspect ratio and maximum result size.
 */
package com.pelnorel.android.shard.ui.imagecrop

import android.graphics.Bitmap
import android.net.Uri

data class ImageCropRequest(
    val source: Uri?,
    val destination: Uri,
    val bitmapCompressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    val compressQuality: Int = 95,
    val toolbarTitle: String = " ",
    val aspectRatioX: Float = 1f,
    val aspectRatioY: Float = 1f,
    val maxResultWidth: Int = 300,
    val maxResultHeight: Int = 300
) {
    companion object
}
