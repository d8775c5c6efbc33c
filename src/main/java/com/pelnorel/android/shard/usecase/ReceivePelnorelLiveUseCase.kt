/*
 * One suspend operation that takes a string id and returns a Result carrying no value.
 */
package com.pelnorel.android.shard.usecase

interface ReceivePelnorelLiveUseCase {
    suspend fun execute(id: String): Result<Unit>
}
