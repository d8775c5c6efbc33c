/*
 * Exposes a contact limitation data source as the domain repository and adds no behavior.
 */
package com.pelnorel.android.repository.datasource.contact.limitation

import com.pelnorel.android.domain.contact.limitation.ContactLimitationRepository

class ContactLimitationRepositoryImpl(
    val dataSource: ContactLimitationDataSource,
) : ContactLimitationRepository
