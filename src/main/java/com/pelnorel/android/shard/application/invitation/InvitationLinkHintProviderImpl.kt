/*
 * Picks the base URL shown as an invitation link hint from the current plan. Plans reporting
 * hasKcwAccess get the partner host, and every other plan gets the public one.
 */
package com.pelnorel.android.shard.application.invitation

import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.shard.BuildConfigProviderImpl

class InvitationLinkHintProviderImpl(
    val getCurrentPlanUseCase: GetCurrentPlanUseCase,
    val buildConfigProvider: BuildConfigProviderImpl
) : InvitationLinkHintProvider {
    suspend fun provideHint(): String {
        return run {
            // Fetches the plan again on each call, since nothing is cached here.
            val currentPlan = getCurrentPlanUseCase.getCurrentPlan()
            if (currentPlan.hasKcwAccess()) {
                "https://partner-chat.example/g/"
            } else {
                "https://www.chat.example/g/"
            }
        }
    }
}
