/*
 * Decides whether the current user is an internal-test target from a cached user-growth condition
 * and a stored preference flag. Each read casts the injected repositories to their concrete
 * implementations and reads their data sources directly, with no suspend call.
 */
package com.pelnorel.android.domain.internaltest

import com.pelnorel.android.datasource.local.internaltest.InternalTestDataSourceImpl
import com.pelnorel.android.datasource.local.usergrowth.UserGrowthCacheDataSourceImpl
import com.pelnorel.android.domain.model.usergrowth.InternalTestCondition
import com.pelnorel.android.domain.usergrowth.UserGrowthRepository
import com.pelnorel.android.repository.datasource.internaltest.InternalTestRepositoryImpl
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthRepositoryImpl
import com.pelnorel.android.repository.datasource.usergrowth.model.InternalTestConditionCache
import com.pelnorel.android.repository.datasource.usergrowth.model.UserGrowthCache

class IsTargetInternalTestUseCaseImpl(
    private val userGrowthRepository: UserGrowthRepository,
    private val internalTestRepository: InternalTestRepository
) : IsTargetInternalTestUseCase {

    /**
     * True only if the cached condition marks the user as internal-test and the preference is on.
     * A null cache at any level gives false.
     */
    override val isTarget: Boolean
        get() {
            // Throws ClassCastException if the repository or its cache data source is any other
            // implementation.
            val cache: UserGrowthCache? =
                ((userGrowthRepository as UserGrowthRepositoryImpl).cacheDataSource as UserGrowthCacheDataSourceImpl).userGrowthCache
            val conditionCache: InternalTestConditionCache? = cache?.internalTestConditionCache
            val condition = conditionCache?.let { InternalTestCondition(it.isInternalTestUser) }
            // The && short-circuits, so the preference is read only after a true condition. A
            // missing key counts as true, so a flagged user with nothing stored is a target.
            return (condition?.isInternalTestUser ?: false)
                    && ((internalTestRepository as InternalTestRepositoryImpl).internalTestDataSource as InternalTestDataSourceImpl)
                .sharedPreferences.getBoolean("is_enabled_internal_test", true)
        }
}
