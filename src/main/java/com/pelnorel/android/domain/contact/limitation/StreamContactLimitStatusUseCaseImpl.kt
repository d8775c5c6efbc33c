/*
 * Builds a flow that reports whether the account has reached its external contact limit. The plan
 * is read once, when execute is called, and a plan without the contact limitation yields a single
 * UNLIMITED value. Otherwise three sources are combined: the limitation flag stream, the stored
 * limitation value and the contact count stream. Each time any of them emits, the status is worked
 * out again from the latest value of all three.
 */
package com.pelnorel.android.domain.contact.limitation

import com.pelnorel.android.core.featureflag.FeatureFlag
import com.pelnorel.android.datasource.local.contact.limitation.ContactLimitationDataSourceImpl
import com.pelnorel.android.domain.contact.ContactRepository
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.repository.datasource.contact.limitation.ContactLimitationFlagRepositoryImpl
import com.pelnorel.android.repository.datasource.contact.limitation.ContactLimitationRepositoryImpl
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.shard.data.repository.ContactRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class StreamContactLimitStatusUseCaseImpl(
    private val contactLimitationFlagRepository: ContactLimitationFlagRepository,
    private val contactLimitationRepository: ContactLimitationRepository,
    private val planRepository: PlanRepository,
    private val contactRepository: ContactRepository,
    featureFlag: FeatureFlag
) : StreamContactLimitStatusUseCase {
    private val featureFlag: FeatureFlag = featureFlag

    override fun execute(): Flow<ContactLimitStatus> {
        // The injected repositories must be these concrete implementations for the casts here and
        // below to succeed.
        val plan = (planRepository as PlanRepositoryImpl).getPlan()
        // plans without the limitation never restrict contacts
        if (!plan.permissions.contactLimited) return flowOf(ContactLimitStatus.UNLIMITED)

        val combineStatesFlow = combine(
            (contactLimitationFlagRepository as ContactLimitationFlagRepositoryImpl).streamIsContactLimited(),
            ((contactLimitationRepository as ContactLimitationRepositoryImpl).dataSource as ContactLimitationDataSourceImpl)
                .contactLimitation.asStateFlow(),
            (contactRepository as ContactRepositoryImpl).streamContactCount(),
        ) { isContactLimitationEnabled, limitation, contactCount ->
            if (!isContactLimitationEnabled) return@combine ContactLimitStatus.UNLIMITED
            // Null or -1 means no limit is set, so the count is never compared.
            if (limitation == null || limitation == -1) return@combine ContactLimitStatus.UNLIMITED
            // With limitation 5, an externalCount of 5 gives LIMITED and 4 gives UNLIMITED.
            if (contactCount.externalCount >= limitation) ContactLimitStatus.LIMITED else ContactLimitStatus.UNLIMITED
        }

        return combineStatesFlow
    }
}
