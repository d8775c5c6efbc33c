package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.usergrowth.UserGrowthRepository

class NeedShowAllReactionUseCaseImpl(
    private val planRepository: PlanRepository,
    private val userGrowthRepository: UserGrowthRepository) : NeedShowAllReactionUseCase {
}
