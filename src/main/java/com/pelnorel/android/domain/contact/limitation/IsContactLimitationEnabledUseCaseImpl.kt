package com.pelnorel.android.domain.contact.limitation

import com.pelnorel.android.core.featureflag.FeatureFlag
import com.pelnorel.android.domain.plan.PlanRepository

/**
 * true only when the plan limits contacts and the flag repository says the limitation is on
 */
class IsContactLimitationEnabledUseCaseImpl(
    private val contactLimitationFlagRepository: ContactLimitationFlagRepository,
    private val planRepository: PlanRepository,
    featureFlag: FeatureFlag
) : IsContactLimitationEnabledUseCase {
    private val featureFlag: FeatureFlag = featureFlag

    override suspend fun invoke(): Boolean =
        planRepository.getPlan().permissions.contactLimited && contactLimitationFlagRepository.isContactLimited()
}
