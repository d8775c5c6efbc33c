/*
 * Declares FTUX calls that read status, mark one step complete by its ID, and finish the whole
 * flow.
 */
package com.pelnorel.android.datasource.remote.common.api

import com.pelnorel.android.repository.datasource.ftux.FtuxStatusResponse

interface FtuxApiProvider {

    suspend fun getStatus(): Result<FtuxStatusResponse>

    suspend fun finishFtux(): Result<Unit>

    suspend fun completeFtuxStep(stepId: String): Result<Unit>
}
