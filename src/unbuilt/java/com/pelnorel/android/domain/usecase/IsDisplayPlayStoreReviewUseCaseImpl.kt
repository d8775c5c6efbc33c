package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.PlayStoreReviewRepository

class IsDisplayPlayStoreReviewUseCaseImpl(
    private val planRepository: PlanRepository,
    private val playStoreReviewRepository: PlayStoreReviewRepository
) : IsDisplayPlayStoreReviewUseCase
