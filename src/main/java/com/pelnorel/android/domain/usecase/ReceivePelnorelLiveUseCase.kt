/*
 * Declares one suspending operation that takes a live id and returns an untyped Result.
 */
package com.pelnorel.android.domain.usecase

interface ReceivePelnorelLiveUseCase {
    suspend fun execute(liveId: String): Result<Any?>
}
