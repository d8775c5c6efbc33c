/*
 * Picks an avatar URL and passes it to the activity's showAvatar, either for the member keyed by
 * lastEventTime or for the signed-in user.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.service.CwLiveService

internal suspend fun CwLiveActivity.showMutedMemberAvatar(service: CwLiveService) {
    // If lastEventTime equals viewModel.accountId, the current user's avatar is used. Otherwise
    // the joinMembers entry for that key is used, or an empty URL if there is none.
    val imageUrl = if (service.lastEventTime != viewModel.accountId) {
        service.joinMembers[service.lastEventTime]?.imageUrl.orEmpty()
    } else {
        getCurrentUserUseCase.getCurrentUser().avatarUrl
    }
    showAvatar(imageUrl)
}

internal suspend fun CwLiveActivity.showCurrentUserAvatar() {
    val user = getCurrentUserUseCase.getCurrentUser()
    showAvatar(user.avatarUrl)
}
