/*
 * Sends user feedback of a given type and message, reporting success through Result.
 */
package com.pelnorel.android.shard.usecase

interface SendFeedbackUseCase {

    suspend fun execute(type: String, message: String): Result<Unit>
}
