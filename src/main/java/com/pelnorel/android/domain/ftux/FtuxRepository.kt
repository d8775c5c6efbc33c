/*
 * Suspending FTUX operations, each wrapping its outcome in a Result.
 */
package com.pelnorel.android.domain.ftux

interface FtuxRepository {
    suspend fun completeFtuxStep(stepId: String): Result<Unit>
    suspend fun finishFtux(): Result<Unit>
    suspend fun getStatus(): Result<FtuxStatus>
}
