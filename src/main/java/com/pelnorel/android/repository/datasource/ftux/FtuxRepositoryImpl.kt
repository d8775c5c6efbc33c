/*
 * Answers onboarding (FTUX) requests either from local mock data or from the gateway API, choosing
 * per call from flags on the WildWest data source. Each method checks the onboarding, simple
 * invitation and usage survey flags in that order. If any of them is set, the call stays local;
 * otherwise it goes to the API. Every data source is cast to its concrete implementation, so only
 * those classes can be injected.
 */
package com.pelnorel.android.repository.datasource.ftux

import com.pelnorel.android.datasource.local.ftux.mock.FtuxMockDataSourceImpl
import com.pelnorel.android.datasource.local.wildwest.WildWestDataSourceImpl
import com.pelnorel.android.datasource.remote.ftux.FtuxApiDataSourceImpl
import com.pelnorel.android.domain.ftux.FtuxRepository
import com.pelnorel.android.repository.datasource.wildwest.WildWestDataSource

class FtuxRepositoryImpl(
    private val ftuxApiDataSource: FtuxApiDataSource,
    private val ftuxMockDataSource: FtuxMockDataSource,
    private val wildWestDataSource: WildWestDataSource
) : FtuxRepository {
    /**
     * Any of the three flags yields the mock status response. Both sources map through
     * toFtuxStatus, so callers get one type either way.
     */
    override suspend fun getStatus() =
        when {
            (wildWestDataSource as WildWestDataSourceImpl).shouldShowOnboarding() ->
                (ftuxMockDataSource as FtuxMockDataSourceImpl).getStatusResponse().map { it.toFtuxStatus() }
            (wildWestDataSource as WildWestDataSourceImpl).shouldShowSimpleInvitation() ->
                (ftuxMockDataSource as FtuxMockDataSourceImpl).getStatusResponse().map { it.toFtuxStatus() }
            (wildWestDataSource as WildWestDataSourceImpl).shouldShowUsageSurvey() ->
                (ftuxMockDataSource as FtuxMockDataSourceImpl).getStatusResponse().map { it.toFtuxStatus() }
            else -> (ftuxApiDataSource as FtuxApiDataSourceImpl).getStatus().map { it.toFtuxStatus() }
        }

    /**
     * While any flag is set, steps are reported as completed without reaching the API.
     */
    override suspend fun completeFtuxStep(stepId: String): Result<Unit> {
        return when {
            (wildWestDataSource as WildWestDataSourceImpl).shouldShowOnboarding() -> Result.success(Unit)
            (wildWestDataSource as WildWestDataSourceImpl).shouldShowSimpleInvitation() -> Result.success(Unit)
            (wildWestDataSource as WildWestDataSourceImpl).shouldShowUsageSurvey() -> Result.success(Unit)
            else -> (ftuxApiDataSource as FtuxApiDataSourceImpl).completeFtuxStep(stepId)
        }
    }

    /**
     * Uses the same flag gating as completeFtuxStep: finishing is a local success unless all three
     * flags are off.
     */
    override suspend fun finishFtux(): Result<Unit> {
        return when {
            (wildWestDataSource as WildWestDataSourceImpl).shouldShowOnboarding() -> Result.success(Unit)
            (wildWestDataSource as WildWestDataSourceImpl).shouldShowSimpleInvitation() -> Result.success(Unit)
            (wildWestDataSource as WildWestDataSourceImpl).shouldShowUsageSurvey() -> Result.success(Unit)
            else -> (ftuxApiDataSource as FtuxApiDataSourceImpl).finishFtux()
        }
    }
}
