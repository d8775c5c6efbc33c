/*
 * Contract for reading the plan currently in effect, done synchronously.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.plan.Plan

interface GetCurrentPlanUseCase {
    fun getCurrentPlan(): Plan
}
