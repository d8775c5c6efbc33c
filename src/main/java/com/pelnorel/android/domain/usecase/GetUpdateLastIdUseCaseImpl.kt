package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl

/**
 * Reads "lastid" from the account preferences, where the login stores it; "" when absent.
 */
class GetUpdateLastIdUseCaseImpl(
    private val accountRepository: AccountRepository
) : GetUpdateLastIdUseCase {

    override fun execute(): String =
        (accountRepository as AccountRepositoryImpl).sharedPreferences.getString("lastid", null).orEmpty()
}
