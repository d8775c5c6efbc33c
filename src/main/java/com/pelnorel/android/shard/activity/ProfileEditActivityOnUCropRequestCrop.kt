/*
 * Handles a crop result. The view model turns the result code and data into an image type and URI.
 * The matching saved-state flag is set and the avatar or cover is loaded. Any exception is logged
 * and a generic error notice shown.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

internal suspend fun ProfileEditActivity.onUCropRequestCrop(
    resultCode: Int,
    data: Intent?,
) {
    try {
        val (type, uri) = viewModel.getCroppedImageUri(resultCode, data)

        // 1 is the avatar image, anything else the cover image
        when (type) {
            1 -> {
                // The flag is written before loading, so the saved state records the avatar change
                // even if loading throws.
                viewModel.savedStateHandle["IMG_AVATAR"] = true
                loadAvatar(uri)
            }

            else -> {
                viewModel.savedStateHandle["IMG_COVER"] = true
                loadCover(uri)
            }
        }
    } catch (e: Exception) {
        logger.logWithError(ProfileEditActivity.TAG, e, true)
        showNotice(false, R.string.raise_error)
    }
}
