/*
 * Collects the group chat onboarding state for as long as the calling coroutine runs and copies
 * each value to the adapter. SHOW adds the onboarding chat, while any other value hides the second
 * label and removes it.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.domain.model.GroupChatOnboardingState

internal suspend fun TimelineActivity.observeGroupChatOnboardingState() {
    viewModel.groupChatOnboardingState.collect {
        timelineAdapter.groupChatOnboardingState = it

        when (it) {
            GroupChatOnboardingState.SHOW -> {
                addOnboardingChat()
            }

            else -> {
                binding.secondLabel.visibility = View.GONE
                removeMessageFromTimeline()
            }
        }
    }
}
