/*
 * Fetches the account row by downcasting the repository to AccountRepositoryImpl and its
 * accountDao to AccountDaoImpl, then calling getAccount. Any other implementation makes the call
 * fail with ClassCastException instead of returning null.
 */
package com.pelnorel.android.domain.directchat

import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.repository.datasource.account.AccountData
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl

class NeedDirectChatGuideMessageUseCaseImpl(
    internal val accountRepository: AccountRepository
) : NeedDirectChatGuideMessageUseCase {
    // The repository must be an AccountRepositoryImpl over an AccountDaoImpl.
    override fun executeFirstOrNull(): AccountData? =
        ((accountRepository as AccountRepositoryImpl).accountDao as AccountDaoImpl).getAccount()
}
