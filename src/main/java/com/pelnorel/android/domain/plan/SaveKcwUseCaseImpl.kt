/*
 * Implements SaveKcwUseCase and keeps the PlanRepository passed to its constructor.
 */
package com.pelnorel.android.domain.plan

class SaveKcwUseCaseImpl(
    internal val planRepository: PlanRepository
) : SaveKcwUseCase {
}
