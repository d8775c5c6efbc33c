/*
 * Implements the interface by holding plan and user-growth repositories, both visible within the
 * module.
 */
package com.pelnorel.android.domain.chat.reaction

import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.usergrowth.UserGrowthRepository

class NeedShowAllReactionUseCaseImpl(
    internal val planRepository: PlanRepository,
    internal val userGrowthRepository: UserGrowthRepository) : NeedShowAllReactionUseCase {
}
