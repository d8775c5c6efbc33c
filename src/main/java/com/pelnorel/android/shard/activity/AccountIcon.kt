package com.pelnorel.android.shard.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.ecstudio.chatworkandroid.R

internal suspend fun TopActivity.updateAccountIcon(isClearBadge: Boolean) {
    val avatarUrl = getCurrentUserUseCase.getCurrentUser().avatarUrl
    val dimensionPixelSize = this.resources.getDimensionPixelSize(R.dimen.avatar_size)
    // Using the application context ties the request to the app lifecycle rather than this
    // activity's, and forces avatar_size.
    Glide.with(applicationContext).asBitmap().load(avatarUrl).apply(
        RequestOptions.centerCropTransform()
            .override(dimensionPixelSize),
    ).into(AccountIconTarget(this, isClearBadge))
}
