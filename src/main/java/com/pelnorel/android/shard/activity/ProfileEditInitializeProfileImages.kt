/*
 * Loads the avatar and cover image URLs for the view model's userId and passes them to showImages.
 * Any exception while loading or showing them is logged, an error notice is shown and the screen
 * is closed.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

internal suspend fun ProfileEditActivity.initializeProfileImages() {
    try {
        viewModel.run {
            profileImageUrlsUseCase.execute(userId = userId).let {
                showImages(
                    this@initializeProfileImages,
                    it.avatarUrl,
                    it.coverUrl
                )
            }
        }
    } catch (e: Exception) {
        logger.logWithError(ProfileEditActivity.TAG, e, true)
        showNotice(false, R.string.raise_error)
        finish()
    }
}
