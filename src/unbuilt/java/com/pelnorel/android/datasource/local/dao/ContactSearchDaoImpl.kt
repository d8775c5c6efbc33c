package com.pelnorel.android.datasource.local.dao

import com.pelnorel.android.datasource.local.datastore.ContactSearchDataStore

/**
 * Holds the data store but exposes no members of its own.
 */
class ContactSearchDaoImpl(
  internal val contactSearchDataStore: ContactSearchDataStore
) : ContactSearchDao
