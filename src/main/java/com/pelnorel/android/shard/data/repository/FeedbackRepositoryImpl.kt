/*
 * Saves feedback by passing the text and category straight to ApiServiceImpl.sendFeedback and
 * returning what that suspend call returns, so any other ApiService fails the cast.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.repository.FeedbackRepository
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.domainservice.ApiServiceImpl

class FeedbackRepositoryImpl(
    private val apiService: ApiService
) : FeedbackRepository {
    override suspend fun save(text: String, category: String) =
        (apiService as ApiServiceImpl).sendFeedback(text, category)
}
