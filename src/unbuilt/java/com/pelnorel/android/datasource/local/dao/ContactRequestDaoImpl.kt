package com.pelnorel.android.datasource.local.dao

import com.pelnorel.android.datasource.local.datastore.ContactRequestDataStore

/**
 * Holds the data store but exposes no members of its own.
 */
class ContactRequestDaoImpl(
  internal val contactRequestDataStore: ContactRequestDataStore
) : ContactRequestDao
