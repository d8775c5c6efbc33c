/*
 * Replaces the video area with the current user's avatar. The container is set to GONE, which
 * frees its layout space, before the avatar is loaded and its image view is shown.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCaseImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the video container and shows the current user's avatar instead.
 */
internal class VideoImageUpdate(
    private val activity: CwLiveActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.cwLiveVideoViewContainer.visibility = View.GONE
        val avatarUrl = (activity.getCurrentUserUseCase as GetCurrentUserUseCaseImpl).getCurrentUser().avatarUrl
        activity.showAvatar(avatarUrl)
        activity.binding.cwLiveVideoImage.visibility = View.VISIBLE
    }
}
