/*
 * Holds an injected review repository and adds no members of its own.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.PlayStoreReviewRepository
import javax.inject.Inject

class SaveReviewLastDisplayTimeUseCaseImpl @Inject constructor(
    private val playStoreReviewRepository: PlayStoreReviewRepository
) : SaveReviewLastDisplayTimeUseCase
