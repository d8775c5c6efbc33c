/*
 * Answers multi-account queries by pairing MultiAccountRepository with the id that
 * AccountRepository.getMyId returns, which getMultiAccounts uses as its lookup key.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.AccountRepository
import com.pelnorel.android.shard.domain.repository.MultiAccountRepository
import com.pelnorel.android.shard.model.MultiAccount

class MultiAccountUseCaseImpl(
  private val multiAccountRepository: MultiAccountRepository,
  private val accountRepository: AccountRepository
) : MultiAccountUseCase {
  /**
   * Only type 15 counts; every other value returns false.
   */
  override fun isMultiAccountType(type: Int): Boolean {
    return type == 15
  }

  override fun getMultiAccounts(): List<MultiAccount> {
    return multiAccountRepository.getMultiAccounts(getAccountId())
  }

  override fun getAccountId(): Long {
    return accountRepository.getMyId()
  }
}
