package com.pelnorel.android.shard.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.ecstudio.chatworkandroid.R

internal suspend fun TopActivity.updateAccountIcon(isClearBadge: Boolean) {
    val avatarUrl = getCurrentUserUseCase.getCurrentUser().avatarUrl
    val dimensionPixelSize = this.resources.getDimensionPixelSize(R.dimen.avatar_size)
    if (isDestroyed) return
    // Using this activity ties the request to the activity's lifecycle, and forces avatar_size.
    Glide.with(this).asBitmap().load(avatarUrl).apply(
        RequestOptions.centerCropTransform()
            .override(dimensionPixelSize),
    ).into(AccountIconTarget(this, isClearBadge))
}
