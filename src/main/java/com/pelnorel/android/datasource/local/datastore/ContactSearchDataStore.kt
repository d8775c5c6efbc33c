/*
 * Contract for storing contact search records keyed by a search id, with single and bulk writes,
 * lookups by that id and a default listing.
 */
package com.pelnorel.android.datasource.local.datastore

import com.pelnorel.android.repository.datasource.contact.ContactSearchData

interface ContactSearchDataStore {
    fun add(data: ContactSearchData)
    fun addAll(list: ArrayList<ContactSearchData>)
    fun clear()
    fun containsId(searchId: String?): Boolean
    fun getById(searchId: String): ContactSearchData?
    fun getDefaultContactSearches(): ArrayList<ContactSearchData>
    fun remove(data: ContactSearchData)
}
