package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.feature.profile.ProfileEffect

/**
 * Emits ClipPelnorelId with the current user's pelnorelId; nothing is copied here.
 */
internal suspend fun ProfileViewModel.onClickPelnorelIdCopy() {
    effects.emit(ProfileEffect.ClipPelnorelId(currentUser().pelnorelId))
}
