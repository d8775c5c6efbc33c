/*
 * Keeps a private PlayStoreReviewRepository, but no method here reads it.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.PlayStoreReviewRepository

class GetReviewLastDisplayTimeUseCaseImpl(
    private val playStoreReviewRepository: PlayStoreReviewRepository
) : GetReviewLastDisplayTimeUseCase
