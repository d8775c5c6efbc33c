package com.pelnorel.android.domain.contact.limitation

import com.pelnorel.android.core.featureflag.FeatureFlag
import com.pelnorel.android.domain.plan.PlanRepository

/**
 * holds the flag and plan repositories but declares no operations of its own
 */
class IsContactLimitationEnabledUseCaseImpl(
    private val contactLimitationFlagRepository: ContactLimitationFlagRepository,
    private val planRepository: PlanRepository,
    featureFlag: FeatureFlag
) : IsContactLimitationEnabledUseCase {
    private val featureFlag: FeatureFlag = featureFlag
}
