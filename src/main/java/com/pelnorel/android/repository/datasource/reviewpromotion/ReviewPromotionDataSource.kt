/*
 * Interface with no members, taken by PlayStoreReviewRepositoryImpl as its data source.
 */
package com.pelnorel.android.repository.datasource.reviewpromotion

interface ReviewPromotionDataSource
