package com.pelnorel.android.repository.datasource.contact.limitation

import com.pelnorel.android.datasource.local.contact.limitation.ContactLimitationDataSourceImpl
import com.pelnorel.android.domain.contact.limitation.ContactLimitationFlagRepository

class ContactLimitationFlagRepositoryImpl(
    private val contactLimitationDataSource: ContactLimitationDataSource,
) : ContactLimitationFlagRepository {
    override suspend fun isContactLimited(): Boolean {
        val value = (contactLimitationDataSource as ContactLimitationDataSourceImpl).contactLimitation.getValue()
        // Limited only when a stored value exists and is zero or more; null or negative means not
        // limited.
        return value != null && value >= 0
    }
}
