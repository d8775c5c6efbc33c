/*
 * Binds the token migration type to an account repository.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AccountRepository

class MigrateOldTokensUseCaseImpl(
    internal val accountRepository: AccountRepository,
) : MigrateOldTokensUseCase
