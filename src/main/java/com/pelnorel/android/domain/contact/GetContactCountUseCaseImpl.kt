/*
 * Splits the default contact users into those whose user group id equals the account's group id
 * and all others, and returns both counts.
 */
package com.pelnorel.android.domain.contact

import com.pelnorel.android.domain.repository.AccountRepository

class GetContactCountUseCaseImpl(
    private val contactRepository: ContactRepository,
    private val accountRepository: AccountRepository,
) : GetContactCountUseCase {

    override suspend fun execute(): ContactCount {
        val myGroupId = accountRepository.groupId

        val contacts = contactRepository.getDefaultContactUsers()
        val internalCount = contacts.count { it.user.groupId == myGroupId }
        // External is the remainder, so the two counts always sum to the list size; for example, 5
        // contacts with 2 in my group give 2 and 3.
        val externalCount = contacts.size - internalCount

        return ContactCount(
            internalCount = internalCount,
            externalCount = externalCount,
        )
    }
}
