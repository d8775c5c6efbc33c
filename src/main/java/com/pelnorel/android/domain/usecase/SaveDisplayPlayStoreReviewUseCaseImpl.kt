/*
 * Turns off the review display flag when the plan is not free and hasKcwAccess is false. The
 * preferences are reached by casting the repository and its data source to their concrete classes,
 * so any other injected implementation throws ClassCastException.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.datasource.local.reviewpromotion.ReviewPromotionDataSourceImpl
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.PlayStoreReviewRepository
import com.pelnorel.android.repository.datasource.reviewpromotion.PlayStoreReviewRepositoryImpl
import javax.inject.Inject

class SaveDisplayPlayStoreReviewUseCaseImpl @Inject constructor(
    private val planRepository: PlanRepository,
    private val playStoreReviewRepository: PlayStoreReviewRepository
) : SaveDisplayPlayStoreReviewUseCase {
    override fun execute() {
        val plan = planRepository.getPlan()

        if (plan !is Plan.Free && !plan.hasKcwAccess()) {
            val dataSource =
                (playStoreReviewRepository as PlayStoreReviewRepositoryImpl).reviewPromotionDataSource as ReviewPromotionDataSourceImpl
            // apply writes the preference in the background and returns at once; for other plans
            // the flag is left unchanged.
            dataSource.reviewPromotionPreferences.edit().putBoolean("REVIEW_DISPLAY_FLAG", false).apply()
        }
    }
}
