package com.pelnorel.android.repository.datasource.ftux

interface FtuxApiDataSource {
    suspend fun completeFtuxStep(step: String): Result<Unit>
    suspend fun finishFtux(): Result<Unit>
    suspend fun getStatus(): Result<FtuxStatusResponse>
}
