/*
 * Forwards the status fetch, finishing, and completion of each step one to one to ApiService,
 * suspending and returning its results unchanged.
 */
package com.pelnorel.android.shard.network.apiprovider

import com.pelnorel.android.datasource.remote.common.api.FtuxApiProvider
import com.pelnorel.android.shard.domainservice.ApiService

class FtuxApiProviderImpl(private val apiService: ApiService) : FtuxApiProvider {

    override suspend fun getStatus() = apiService.getFtuxStatus()

    override suspend fun finishFtux() = apiService.finishFtux()

    override suspend fun completeFtuxStep(stepId: String) = apiService.completeFtuxStep(stepId)
}
