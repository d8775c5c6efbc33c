package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl

/**
 * Writes "lastid" to the account preferences, where the login stores it.
 */
internal class EditUpdateLastIdUseCaseImpl(
    private val accountRepository: AccountRepository
) : EditUpdateLastIdUseCase {

    override fun execute(lastId: String) {
        (accountRepository as AccountRepositoryImpl).sharedPreferences.edit().putString("lastid", lastId).apply()
    }
}
