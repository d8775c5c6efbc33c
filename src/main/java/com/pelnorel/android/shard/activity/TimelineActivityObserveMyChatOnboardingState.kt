/*
 * Collects the my-chat onboarding state and stores each value on the activity and the adapter
 * before the onboarding message is added or removed. A delayed transition animates the recycler
 * view's change, and the options menu is invalidated last so it is rebuilt from the updated
 * onboardingState.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import androidx.transition.TransitionManager
import com.pelnorel.android.domain.model.MyChatOnboardingState

internal suspend fun TimelineActivity.observeMyChatOnboardingState() {
    viewModel.myChatOnboardingState.collect {
        onboardingState = it

        binding.secondLabel.visibility = View.GONE

        timelineAdapter.myChatOnboardingState = it
        TransitionManager.beginDelayedTransition(binding.recyclerView)

        // Only SHOW adds the onboarding message. Every other state removes it from the
        // timeline.
        when (it) {
            MyChatOnboardingState.SHOW -> addOnboardingChat()
            else -> {
                binding.secondLabel.visibility = View.GONE
                removeMessageFromTimeline()
            }
        }

        invalidateOptionsMenu()
    }
}
