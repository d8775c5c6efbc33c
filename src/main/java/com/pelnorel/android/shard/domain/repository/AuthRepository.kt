package com.pelnorel.android.shard.domain.repository

interface AuthRepository {
    suspend fun getNonce(): Result<String>
    /**
     * A successful fetch yields the token as a plain String inside the Result.
     */
    suspend fun fetchAuthToken(): Result<String>
}
