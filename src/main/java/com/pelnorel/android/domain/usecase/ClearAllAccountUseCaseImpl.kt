/*
 * Implements the memberless interface and exposes its account repository as an internal property.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AccountRepository

class ClearAllAccountUseCaseImpl(internal val accountRepository: AccountRepository) :
    ClearAllAccountUseCase
