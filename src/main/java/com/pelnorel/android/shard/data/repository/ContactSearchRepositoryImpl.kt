/*
 * Exposes a ContactSearchDaoImpl through the ContactSearchRepository type as a module-internal
 * contactSearchDao field and adds no methods of its own.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.datasource.local.dao.ContactSearchDao
import com.pelnorel.android.datasource.local.dao.ContactSearchDaoImpl
import com.pelnorel.android.domain.contact.search.ContactSearchRepository

class ContactSearchRepositoryImpl(
    contactSearchDaoImpl: ContactSearchDaoImpl
) : ContactSearchRepository {
    internal val contactSearchDao: ContactSearchDao = contactSearchDaoImpl
}
