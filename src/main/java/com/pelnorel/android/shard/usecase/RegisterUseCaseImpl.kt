/*
 * Splits registration across two repositories: the nonce comes from the auth repository and
 * pre-registration from the register repository, and each Result is passed back unchanged.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.AuthRepository
import com.pelnorel.android.shard.domain.repository.RegisterRepository
import com.pelnorel.android.shard.model.IdToken

class RegisterUseCaseImpl(
    private val registerRepository: RegisterRepository,
    private val authRepository: AuthRepository,
) : RegisterUseCase {
    override suspend fun getNonce(): Result<String> {
        return authRepository.getNonce()
    }

    override suspend fun preRegisterByIdToken(idToken: IdToken): Result<String> {
        return registerRepository.preRegisterByIdToken(idToken)
    }
}
