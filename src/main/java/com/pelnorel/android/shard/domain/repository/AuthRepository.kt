/*
 * Declares one suspend call that yields a nonce String wrapped in Result.
 */
package com.pelnorel.android.shard.domain.repository

interface AuthRepository {
    suspend fun getNonce(): Result<String>
}
