/*
 * Marks the reaction onboarding one-time event as complete through the repository. When that
 * succeeds, it rewrites the in-memory cache so the reaction onboarding condition reports
 * isTargetUser as false. The repository and its cache source are cast to their concrete classes,
 * so the cast throws for any other implementation.
 */
package com.pelnorel.android.domain.usergrowth

import com.pelnorel.android.datasource.local.usergrowth.UserGrowthCacheDataSourceImpl
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthRepositoryImpl

class CompleteReactionOnboardingUseCaseImpl(
    private val userGrowthRepository: UserGrowthRepository,
) : CompleteReactionOnboardingUseCase {

    suspend fun execute(): Result<Unit> =
        (userGrowthRepository as UserGrowthRepositoryImpl).completeOneTimeEvent(eventName = "reaction_onboarding").also {
            // Because also is inline, this return leaves execute itself, so a failed result comes
            // back unchanged and the cache stays untouched.
            if (it.isFailure) return it

            val cacheDataSource = (userGrowthRepository as UserGrowthRepositoryImpl).cacheDataSource as UserGrowthCacheDataSourceImpl
            // If any level of the cache is missing, the lambda ends here and the successful result
            // is still returned.
            val currentCache = cacheDataSource.userGrowthCache ?: return@also
            val currentConditionCache = currentCache.userGrowthConditionCache ?: return@also
            val currentReactionConditionCache = currentConditionCache.reactionOnboardingConditionCache ?: return@also

            val updatedReactionConditionCache = currentReactionConditionCache.copy(
                isTargetUser = false,
            )
            // Each enclosing level is rebuilt with copy and the whole cache object is reassigned.
            cacheDataSource.userGrowthCache = currentCache.copy(
                userGrowthConditionCache = currentConditionCache.copy(
                    reactionOnboardingConditionCache = updatedReactionConditionCache,
                )
            )
        }
}
