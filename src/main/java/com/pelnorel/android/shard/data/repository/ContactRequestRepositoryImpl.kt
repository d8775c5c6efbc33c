/*
 * Converts contact requests between the domain ContactRequest and the stored ContactRequestData
 * record, reaching the data store through the DAO's contactRequestDataStore. A lookup uses the
 * request id written as a decimal string. A save adds a one-element list, and a removal passes a
 * record that carries only the row id. In both directions requestId pairs with rowId and accountId
 * with groupId.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.datasource.local.dao.ContactRequestDao
import com.pelnorel.android.datasource.local.dao.ContactRequestDaoImpl
import com.pelnorel.android.datasource.local.datastore.ContactRequestDataStoreImpl
import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.domain.contact.request.ContactRequestRepository
import com.pelnorel.android.repository.datasource.contact.ContactRequestData

class ContactRequestRepositoryImpl(
    contactRequestDaoImpl: ContactRequestDaoImpl
) : ContactRequestRepository {
    /**
     * Held as the interface, but every method casts it back to ContactRequestDaoImpl and its
     * contactRequestDataStore to ContactRequestDataStoreImpl; other types throw ClassCastException.
     */
    private val contactRequestDao: ContactRequestDao = contactRequestDaoImpl

    /**
     * The Long id becomes the store key in base 10, so 42L is looked up as "42", and only an entry
     * keyed by that decimal text is found.
     */
    override fun findContactRequest(requestId: Long): ContactRequest {
        val dao = contactRequestDao as ContactRequestDaoImpl
        // Falls back to the empty record when nothing is stored for this id
        val requestData = (dao.contactRequestDataStore as ContactRequestDataStoreImpl).getById(requestId.toString(10)) ?: ContactRequestData.defaultInstance

        // The arguments are positional and follow the same field order that saveContactRequest
        // writes, so reordering either side would swap values such as organization and department.
        return ContactRequest(
            requestData.rowId,
            requestData.groupId,
            requestData.name,
            requestData.organization,
            requestData.department,
            requestData.title,
            requestData.avatarImage,
            requestData.avatarUrl,
            requestData.message
        )
    }

    override fun saveContactRequest(contactRequest: ContactRequest) {
        // Every ContactRequest field is copied, with requestId stored as rowId and accountId as
        // groupId.
        val requestData = ContactRequestData().apply {
            rowId = contactRequest.requestId
            groupId = contactRequest.accountId
            name = contactRequest.name
            organization = contactRequest.organization
            department = contactRequest.department
            title = contactRequest.title
            avatarImage = contactRequest.avatarImage
            avatarUrl = contactRequest.avatarUrl
            message = contactRequest.message
        }
        // The single record goes to addAll wrapped in a one-element list.
        val dao = contactRequestDao as ContactRequestDaoImpl
        (dao.contactRequestDataStore as ContactRequestDataStoreImpl).addAll(arrayListOf(requestData))
    }

    override fun removeContactRequest(contactRequest: ContactRequest) {
        // Only rowId is set on the record passed to remove, and its other fields keep the defaults
        // of a fresh ContactRequestData.
        val dao = contactRequestDao as ContactRequestDaoImpl
        (dao.contactRequestDataStore as ContactRequestDataStoreImpl).remove(ContactRequestData().apply { rowId = contactRequest.requestId })
    }
}
