/*
 * Holds an AccountRepository as an internal property and declares no methods.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AccountRepository

class GetGroupIdUseCaseImpl(
    internal val accountRepository: AccountRepository
) : GetGroupIdUseCase
