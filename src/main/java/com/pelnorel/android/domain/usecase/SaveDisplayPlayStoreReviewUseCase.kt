/*
 * Declares a single action that takes no arguments and returns nothing.
 */
package com.pelnorel.android.domain.usecase

interface SaveDisplayPlayStoreReviewUseCase {
    fun execute()
}
