/*
 * Declares adding, removing and id lookup of contact search entries, plus reading the default
 * list.
 */
package com.pelnorel.android.datasource.local.dao

import com.pelnorel.android.repository.datasource.contact.ContactSearchData

interface ContactSearchDao {
    fun add(data: ContactSearchData)
    fun containsId(searchId: String?): Boolean
    fun getDefaultContactSearches(): List<ContactSearchData>
    fun remove(data: ContactSearchData)
}
