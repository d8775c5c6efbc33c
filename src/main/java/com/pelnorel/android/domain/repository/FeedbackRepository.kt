/*
 * Submits feedback text together with a category string and returns a Result.
 */
package com.pelnorel.android.domain.repository

interface FeedbackRepository {
    suspend fun save(text: String, category: String): Result<Unit>
}
