/*
 * Collects onboarding states. Each value is first stored on the timeline adapter. Then SHOW adds
 * the onboarding chat, and any other state hides secondLabel and removes the message from the
 * timeline.
 */
package com.pelnorel.android.shard.activity

import androidx.core.view.isGone
import com.pelnorel.android.domain.model.MyChatOnboardingState
import kotlinx.coroutines.flow.FlowCollector

internal class TimelineMyChatOnboardingStateCollector(private val activity: TimelineActivity) :
    FlowCollector<MyChatOnboardingState> {
    override suspend fun emit(value: MyChatOnboardingState) {
        activity.timelineAdapter.myChatOnboardingState = value
        if (value == MyChatOnboardingState.SHOW) {
            activity.addOnboardingChat()
        } else {
            activity.binding.secondLabel.isGone = true
            activity.removeMessageFromTimeline()
        }
    }
}
