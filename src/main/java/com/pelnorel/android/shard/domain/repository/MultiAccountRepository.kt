/*
 * Declares one synchronous lookup of MultiAccount entries given an ownAccountId.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.MultiAccount

interface MultiAccountRepository {

    fun getMultiAccounts(ownAccountId: Long): List<MultiAccount>
}
