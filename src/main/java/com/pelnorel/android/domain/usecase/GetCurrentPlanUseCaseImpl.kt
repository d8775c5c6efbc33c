/*
 * Reads the current plan synchronously from the plan repository. The repository is marked
 * internal, so other code in the module can reach it directly.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.plan.PlanRepository

internal class GetCurrentPlanUseCaseImpl(
    internal val planRepository: PlanRepository
) : GetCurrentPlanUseCase {

    override fun getCurrentPlan(): Plan = planRepository.getPlan()
}
