/*
 * Handles the UCrop result. A successful crop goes on to onUCropRequestCrop, and a crop error is
 * logged and reported by notice. On Android Q or later the cached temporary image is then deleted,
 * whatever the result code.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.yalantis.ucrop.UCrop
import jp.ecstudio.chatworkandroid.R

internal fun ProfileEditActivity.handleCropResult(result: ActivityResult) {
    when (result.resultCode) {
        Activity.RESULT_OK -> launchActivityWhenStarted {
            onUCropRequestCrop(result.resultCode, result.data)
        }
        // The error is logged only when the result carries data and UCrop finds an error in it.
        // The error notice is shown either way.
        UCrop.RESULT_ERROR -> {
            result.data?.let {
                UCrop.getError(
                    it
                )
            }?.let {
                logger.logWithError(ProfileEditActivity.TAG, it, true)
            }
            showNotice(false, R.string.raise_error)
        }
    }

    with(viewModel) {
        // Remove the temporary image file left over from cropping
        if (isAndroidQOrLater()) {
            fileProvider.getCacheFile("tmp_img_file.jpg").run {
                if (exists()) delete()
            }
        }
    }
}
