/*
 * Declares storage for contact requests: bulk add, clearing, counting, lookup by string id, the
 * default list and single removal.
 */
package com.pelnorel.android.datasource.local.datastore

import com.pelnorel.android.repository.datasource.contact.ContactRequestData

interface ContactRequestDataStore {
    fun addAll(list: ArrayList<ContactRequestData>)
    fun clear()
    fun count(): Long
    fun getById(id: String): ContactRequestData?
    fun getDefaultContactRequests(): ArrayList<ContactRequestData>
    fun remove(data: ContactRequestData)
}
