package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AccountRepository
import javax.inject.Inject

/**
 * A implementation of [UpdateRoomFilterUseCase].
 *
 * param[accountRepository] an account repository
 */
class UpdateRoomFilterUseCaseImpl @Inject constructor(
    internal val accountRepository: AccountRepository
) : UpdateRoomFilterUseCase
