/*
 * Decides how the signed-in account relates to a given user by checking sources in a fixed order,
 * where the first match wins: the account's own id, then a contact request, then a stored contact
 * search entry, then the user's contacted flag.
 */
package com.pelnorel.android.domain.contact

import com.pelnorel.android.datasource.local.dao.ContactSearchDaoImpl
import com.pelnorel.android.datasource.local.datastore.ContactSearchDataStoreImpl
import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.domain.contact.request.ContactRequestRepository
import com.pelnorel.android.domain.contact.search.ContactSearch
import com.pelnorel.android.domain.contact.search.ContactSearchRepository
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.repository.datasource.contact.ContactSearchData
import com.pelnorel.android.shard.data.repository.ContactSearchRepositoryImpl

class GetContactConnectTypeUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    private val contactRequestRepository: ContactRequestRepository,
    private val contactSearchRepository: ContactSearchRepository,
) : GetContactConnectTypeUseCase {

    override suspend fun execute(
        userId: Long,
    ): ConnectType {
        val myUserId = accountRepository.getMyId()
        if (myUserId == userId) {
            return ConnectType.ME
        }

        val contactRequest = contactRequestRepository.findContactRequest(userId)
        // A request for this user that is not the EMPTY placeholder gives REQUESTED_CONTACT; this
        // check runs before the search lookup, so a user with both is reported as requested.
        if (contactRequest != ContactRequest.EMPTY) {
            return ConnectType.REQUESTED_CONTACT
        }

        // Look up the stored contact search entry for this user, falling back to the empty entry
        val contactSearchDao = (contactSearchRepository as ContactSearchRepositoryImpl).contactSearchDao as ContactSearchDaoImpl
        val contactSearchData = (contactSearchDao.contactSearchDataStore as ContactSearchDataStoreImpl)
            .getById(userId.toString()) ?: ContactSearchData.defaultInstance
        // Copies the stored fields into a ContactSearch by position, so the component order of
        // ContactSearchData must match this constructor's parameter order.
        val contactSearchRequesting = ContactSearch(
            contactSearchData.component1(),
            contactSearchData.component2(),
            contactSearchData.component3(),
            contactSearchData.component4(),
            contactSearchData.component5(),
            contactSearchData.component6(),
            contactSearchData.component7(),
            contactSearchData.component8(),
            contactSearchData.component9(),
        )
        if (contactSearchRequesting != ContactSearch.empty) {
            return ConnectType.REQUESTING_CONTACT
        }

        // Reached only when all three earlier checks fail; isContacted alone then picks known or
        // unknown.
        val user = userRepository.getUserById(userId)
        return if (user.isContacted) {
            ConnectType.KNOWN_CONTACT
        } else {
            ConnectType.UNKNOWN_CONTACT
        }
    }
}
