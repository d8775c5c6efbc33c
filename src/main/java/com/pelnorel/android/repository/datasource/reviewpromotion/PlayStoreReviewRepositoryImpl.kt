/*
 * Implements PlayStoreReviewRepository and keeps the given ReviewPromotionDataSource as a public
 * property, with no further logic.
 */
package com.pelnorel.android.repository.datasource.reviewpromotion

import com.pelnorel.android.domain.repository.PlayStoreReviewRepository

class PlayStoreReviewRepositoryImpl(
    val reviewPromotionDataSource: ReviewPromotionDataSource
) : PlayStoreReviewRepository
