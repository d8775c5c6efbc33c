package com.pelnorel.android.domain.usecase

/**
 * Declares no members; callers reach execute through the implementation class.
 */
interface SaveDisplayPlayStoreReviewUseCase {}
