package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.AccountRepository
import com.pelnorel.android.shard.domain.repository.MultiAccountRepository
import com.pelnorel.android.shard.model.MultiAccount

class MultiAccountUseCaseImpl(
  private val multiAccountRepository: MultiAccountRepository,
  private val accountRepository: AccountRepository
) : MultiAccountUseCase {
  override fun isMultiAccountType(type: Int): Boolean {
    return type == 15
  }

  override fun getMultiAccounts(): List<MultiAccount> {
    // A token that getAccountId cannot parse makes this throw as well.
    return multiAccountRepository.getMultiAccounts(getAccountId())
  }

  override fun getAccountId(): Long {
    // Parses the access token as a base-10 number; a non-numeric token throws
    // NumberFormatException.
    return accountRepository.getAccessToken().toLong(10)
  }
}
