/*
 * Abstracts where the current Plan comes from, and callers receive it synchronously from getPlan.
 */
package com.pelnorel.android.domain.plan

import com.pelnorel.android.domain.plan.Plan

interface PlanRepository {
    fun getPlan(): Plan
}
