/*
 * Declares one suspend call sending a subject and message, returning Result<Unit>.
 */
package com.pelnorel.android.shard.domain.repository

interface FeedbackRepository {

    suspend fun sendFeedback(subject: String, message: String): Result<Unit>
}
