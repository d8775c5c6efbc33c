/*
 * Forwards each of the four operations unchanged to the injected ContactSearchDataStore; this
 * class adds no validation, caching or null handling of its own, so containsId(null) behaves as
 * the store decides.
 */
package com.pelnorel.android.datasource.local.dao

import com.pelnorel.android.repository.datasource.contact.ContactSearchData
import com.pelnorel.android.datasource.local.datastore.ContactSearchDataStore

class ContactSearchDaoImpl(
  internal val contactSearchDataStore: ContactSearchDataStore
) : ContactSearchDao {
  override fun add(data: ContactSearchData) = contactSearchDataStore.add(data)

  override fun containsId(searchId: String?): Boolean = contactSearchDataStore.containsId(searchId)

  override fun getDefaultContactSearches(): List<ContactSearchData> =
    contactSearchDataStore.getDefaultContactSearches()

  override fun remove(data: ContactSearchData) = contactSearchDataStore.remove(data)
}
