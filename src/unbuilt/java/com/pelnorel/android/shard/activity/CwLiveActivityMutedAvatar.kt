package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.service.CwLiveService

internal suspend fun CwLiveActivity.showMutedMemberAvatar(service: CwLiveService) {
    // When lastEventTime equals the current user id, the current user's avatar is shown; otherwise
    // joinMembers, empty when absent.
    val imageUrl = if (service.lastEventTime != viewModel.currentUserId) {
        service.joinMembers[service.lastEventTime]?.imageUrl.orEmpty()
    } else {
        useCase.getCurrentUser().avatarUrl
    }
    showAvatar(imageUrl)
}

internal suspend fun CwLiveActivity.showCurrentUserAvatar() {
    val user = useCase.getCurrentUser()
    showAvatar(user.avatarUrl)
}
