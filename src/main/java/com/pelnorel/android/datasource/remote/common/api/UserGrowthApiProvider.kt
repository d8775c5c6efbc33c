/*
 * Declares calls that read user growth data and complete a one-time event within a step.
 */
package com.pelnorel.android.datasource.remote.common.api

import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthResponse

interface UserGrowthApiProvider {

    suspend fun getUserGrowth(): Result<UserGrowthResponse>

    suspend fun completeOneTimeEvent(step: String, event: String): Result<Unit>
}
