package com.pelnorel.android.repository.datasource.ftux

/**
 * The onboarding (FTUX) commands of the gateway.
 */
interface FtuxApiDataSource {

    suspend fun completeFtuxStep(step: String): Result<Unit>

    suspend fun finishFtux(): Result<Unit>

    suspend fun getStatus(): Result<FtuxStatusResponse>
}
