/*
 * Launches the uCrop cropping screen from an ImageCropRequest and reports the outcome as an
 * ActivityResult. createIntent copies the request's compression format, quality and toolbar title
 * into uCrop options. It then builds the intent with the source, destination, aspect ratio and
 * maximum result size. parseResult keeps the Intent only on RESULT_OK.
 */
package com.pelnorel.android.shard.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.pelnorel.android.shard.ui.imagecrop.ImageCropRequest
import com.yalantis.ucrop.UCrop

class ImageCropResultContract : ActivityResultContract<ImageCropRequest, ActivityResult>() {
    override fun createIntent(context: Context, input: ImageCropRequest): Intent {
        val options = UCrop.Options()
        options.setCompressionFormat(input.bitmapCompressFormat)
        options.setCompressionQuality(input.compressQuality)
        options.setToolbarTitle(input.toolbarTitle)

        // checkNotNull throws IllegalStateException when the request has no source, so the crop
        // screen is never launched without one.
        return UCrop.of(checkNotNull(input.source), input.destination)
            .withAspectRatio(input.aspectRatioX, input.aspectRatioY)
            .withMaxResultSize(input.maxResultWidth, input.maxResultHeight)
            .withOptions(options)
            .getIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, if (resultCode == Activity.RESULT_OK) intent else null)
    }
}
