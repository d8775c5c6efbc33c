/*
 * Declares an internal class implementing ImageCropResultProvider with no members of its own.
 */
package com.pelnorel.android.shard.application.imagecrop

import com.pelnorel.android.shard.ui.imagecrop.ImageCropResultProvider

internal class UCropImageCropResultProvider : ImageCropResultProvider
