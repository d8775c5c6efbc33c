/*
 * Decides whether contacts are limited by reading the stored limit from the concrete local data
 * source, either once or as a flow of changes. A limit of zero or more counts as limited; null or
 * negative does not.
 */
package com.pelnorel.android.repository.datasource.contact.limitation

import com.pelnorel.android.datasource.local.contact.limitation.ContactLimitationDataSourceImpl
import com.pelnorel.android.domain.contact.limitation.ContactLimitationFlagRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContactLimitationFlagRepositoryImpl(
    private val contactLimitationDataSource: ContactLimitationDataSource,
) : ContactLimitationFlagRepository {
    override suspend fun isContactLimited(): Boolean {
        // This cast throws ClassCastException for any other ContactLimitationDataSource
        // implementation.
        val value = (contactLimitationDataSource as ContactLimitationDataSourceImpl).contactLimitation.value
        // For example, 0 gives true, while -1 or null gives false.
        return value != null && value >= 0
    }

    /**
     * The same rule as isContactLimited, for every change of the stored limit.
     */
    fun streamIsContactLimited(): Flow<Boolean> =
        (contactLimitationDataSource as ContactLimitationDataSourceImpl).contactLimitation
            .map { value -> value != null && value >= 0 }
}
