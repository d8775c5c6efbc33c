/*
 * Declares a multi-account type check, the multi-account list and the current account id.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.MultiAccount

interface MultiAccountUseCase {
  fun isMultiAccountType(type: Int): Boolean
  fun getMultiAccounts(): List<MultiAccount>
  fun getAccountId(): Long
}
