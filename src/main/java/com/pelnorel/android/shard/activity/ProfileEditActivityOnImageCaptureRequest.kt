/*
 * Asks the view model to prepare an image capture from the intent, marks external apps visible
 * through the pass-code utility, then launches the crop intent; any failure is only logged.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import com.pelnorel.android.shard.util.PassCodeUtilsImpl

internal suspend fun ProfileEditActivity.onImageCaptureRequest(
    intent: Intent?,
) {
    try {
        val builder = viewModel.prepareImageCapture(intent)
        (passCodeUtils as PassCodeUtilsImpl).setVisibleExternalApps(true)
        uCropLauncher.launch(builder.getIntent(this))
    } catch (th: Throwable) {
        logger.logWithError(ProfileEditActivity.TAG, th)
    }
}
