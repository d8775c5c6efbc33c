/*
 * Asks the contact repository, which must be ContactRepositoryImpl for the cast to succeed,
 * whether the given account's external contacts are limited.
 */
package com.pelnorel.android.domain.contact.request

import com.pelnorel.android.core.featureflag.FeatureFlag
import com.pelnorel.android.domain.contact.ContactRepository
import com.pelnorel.android.shard.data.repository.ContactRepositoryImpl

class IsContactLimitReachedUseCaseImpl(
    private val contactRepository: ContactRepository,
    featureFlag: FeatureFlag
) : IsContactLimitReachedUseCase {
    private val featureFlag: FeatureFlag = featureFlag

    /**
     * A successful null answer becomes false; a failure passes through unchanged.
     */
    override suspend fun execute(accountId: Long): Result<Boolean> =
        (contactRepository as ContactRepositoryImpl).isExternalContactLimited(accountId).map { it ?: false }
}
