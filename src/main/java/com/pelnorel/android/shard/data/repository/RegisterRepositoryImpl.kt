/*
 * Pre-registers with an IdToken by delegating to ApiService. The service's Result<String> is
 * returned as is, without mapping or retry.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.shard.domain.repository.RegisterRepository
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.model.IdToken

class RegisterRepositoryImpl(
    private val apiService: ApiService,
) : RegisterRepository {
    override suspend fun preRegisterByIdToken(token: IdToken): Result<String> = apiService.preRegisterByIdToken(token)
}
