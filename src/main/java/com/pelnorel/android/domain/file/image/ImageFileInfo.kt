/*
 * Pixel dimensions of an image, built by ImageFileServiceImpl from decoded bounds.
 */
package com.pelnorel.android.domain.file.image

data class ImageFileInfo(
    val width: Int,
    val height: Int,
)
