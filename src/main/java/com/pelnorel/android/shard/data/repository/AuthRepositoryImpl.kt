/*
 * Supplies a nonce by returning ApiService's Result unchanged, with no mapping or caching.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.shard.domain.repository.AuthRepository
import com.pelnorel.android.shard.domainservice.ApiService

class AuthRepositoryImpl(
    private val apiService: ApiService,
) : AuthRepository {
    override suspend fun getNonce(): Result<String> = apiService.getNonce()
}
