package com.pelnorel.android.datasource.local.ftux.mock

import com.pelnorel.android.datasource.local.wildwest.WildWestDataSourceImpl
import com.pelnorel.android.repository.datasource.ftux.FtuxMockDataSource
import com.pelnorel.android.repository.datasource.ftux.FtuxStatusResponse
import com.pelnorel.android.repository.datasource.wildwest.WildWestDataSource

import app.error.AppUtils.failureFromMessage

class FtuxMockDataSourceImpl(
    private val wildWestDataSource: WildWestDataSource
) : FtuxMockDataSource {
    /**
     * A status with the one step a wild-west flag forces, or a failure when no flag is set.
     */
    fun getStatusResponse(): Result<FtuxStatusResponse> {
        // Any WildWestDataSource that is not a WildWestDataSourceImpl makes this cast throw
        // ClassCastException.
        return with(wildWestDataSource as WildWestDataSourceImpl) {
            // Checks run in order and the first match wins, so the survey outranks onboarding,
            // which outranks simple invitation. The one step is ready, so it is shown.
            when {
                shouldShowUsageSurvey() -> Result.success(
                    FtuxStatusResponse(
                        isFtuxTarget = true,
                        steps = listOf(FtuxStatusResponse.StepResponse(order = 0, key = "survey_question", status = "ready"))
                    )
                )
                shouldShowOnboarding() -> Result.success(
                    FtuxStatusResponse(
                        isFtuxTarget = true,
                        steps = listOf(FtuxStatusResponse.StepResponse(order = 0, key = "contact_suggest", status = "ready"))
                    )
                )
                shouldShowSimpleInvitation() -> Result.success(
                    FtuxStatusResponse(
                        isFtuxTarget = true,
                        steps = listOf(FtuxStatusResponse.StepResponse(order = 0, key = "contact_invite", status = "ready"))
                    )
                )
                else -> failureFromMessage("FTUX is not mock target")
            }
        }
    }
}
