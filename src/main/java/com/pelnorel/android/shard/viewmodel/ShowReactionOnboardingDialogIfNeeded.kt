/*
 * Decides whether to show the reaction onboarding dialog for the room's messages. Once the
 * need-show use case passes, it reads the cached reaction onboarding condition from the user
 * growth cache data source. Only a target user in pattern B_GRD-1404 gets the dialog state set to
 * Show. Every other case, including a missing cache, is tracked as control. Either way the
 * onboarding is then marked complete.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.datasource.local.usergrowth.UserGrowthCacheDataSourceImpl
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.usergrowth.ReactionOnboardingCondition
import com.pelnorel.android.domain.usergrowth.IsTargetReactionOnboardingUseCaseImpl
import com.pelnorel.android.feature.timeline.reaction.onboarding.TimelineReactionOnboardingUiState
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthRepositoryImpl
import com.pelnorel.android.shard.domainservice.TDTrackingService
import kotlinx.coroutines.flow.update

/**
 * Reactionオンボーディングダイアログを表示する必要があるかどうかを判定して、表示する
 */
internal suspend fun TimelineViewModel.showReactionOnboardingDialogIfNeeded(messageMap: MessageMap) {
    if (!needShowReactionOnboardingUseCase.execute(roomId, messageMap)) return
    val userGrowthRepository = (isTargetReactionOnboardingUseCase as IsTargetReactionOnboardingUseCaseImpl).userGrowthRepository as UserGrowthRepositoryImpl
    val userGrowthCache = (userGrowthRepository.cacheDataSource as UserGrowthCacheDataSourceImpl).userGrowthCache
    val conditionCache = userGrowthCache?.userGrowthConditionCache?.reactionOnboardingConditionCache
    // A null at any level of the cache chain yields a null condition, which lands in the control
    // branch instead of failing.
    val condition = if (conditionCache != null) {
        ReactionOnboardingCondition(conditionCache.isTargetUser, conditionCache.abTestPattern)
    } else {
        null
    }
    if (condition != null && condition.isTargetUser && condition.abTestPattern == "B_GRD-1404") {

// 施策 -> 出す
        reactionOnboardingMutableState.update {
            TimelineReactionOnboardingUiState(
                TimelineReactionOnboardingUiState.ReactionOnboardingDialogState.Show
            )
        }

// TEST: tracking test pattern
        (getReactionTracker().trackingService as TDTrackingService)
            .trackEventWithValue("reaction_onboarding_show_view", roomId, LinkedHashMap())
    } else {

// 施策外 -> 出さない
// CONTROL: tracking control pattern
        (getReactionTracker().trackingService as TDTrackingService)
            .trackEventWithValue("reaction_onboarding_not_show_for_control_pattern", roomId, LinkedHashMap())
    }
    // This runs after both branches, so a user in the control pattern is also marked complete once
    // the need-show check passes.
    completeReactionOnboardingUseCase.execute()
}
