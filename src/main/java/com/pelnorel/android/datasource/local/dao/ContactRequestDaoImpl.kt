/*
 * Passes the default contact request query straight to the injected ContactRequestDataStore and
 * returns its list unchanged.
 */
package com.pelnorel.android.datasource.local.dao

import com.pelnorel.android.repository.datasource.contact.ContactRequestData
import com.pelnorel.android.datasource.local.datastore.ContactRequestDataStore

class ContactRequestDaoImpl(
  internal val contactRequestDataStore: ContactRequestDataStore
) : ContactRequestDao {
  override fun getDefaultContactRequests(): List<ContactRequestData> =
    contactRequestDataStore.getDefaultContactRequests()
}
