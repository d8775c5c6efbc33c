package com.pelnorel.android.domain.plan

/**
 * SaveKcwUseCaseImpl receives an instance of this through its constructor.
 */
interface PlanRepository {
}
