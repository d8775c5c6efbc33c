/*
 * Holds a plan repository and a Play Store review repository as internal properties and declares
 * no methods of its own.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.PlayStoreReviewRepository

class IsDisplayPlayStoreReviewUseCaseImpl(
    internal val planRepository: PlanRepository,
    internal val playStoreReviewRepository: PlayStoreReviewRepository
) : IsDisplayPlayStoreReviewUseCase
