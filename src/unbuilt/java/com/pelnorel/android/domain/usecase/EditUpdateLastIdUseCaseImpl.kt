package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AccountRepository

/**
 * Takes the account repository but defines no methods of its own.
 */
internal class EditUpdateLastIdUseCaseImpl(
    private val accountRepository: AccountRepository
) : EditUpdateLastIdUseCase {
}
