/*
 * Implements the memberless contract, keeping an AccountRepository as its only state.
 */
package com.pelnorel.android.domain.ftux

import com.pelnorel.android.domain.repository.AccountRepository

class ClearFtuxUseCaseImpl(
    internal val accountRepository: AccountRepository
) : ClearFtuxUseCase
