/*
 * Implements ContactCountService and exposes the AccountRepository it receives as an internal
 * property.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.repository.AccountRepository

class ContactCountServiceImpl(internal val accountRepository: AccountRepository) : ContactCountService{

}
