/*
 * Serves FtuxApiDataSource by passing each suspend call unchanged to the provider. Results and
 * exceptions come straight back, and nothing is cached or stored here.
 */
package com.pelnorel.android.datasource.remote.ftux

import com.pelnorel.android.datasource.remote.common.api.FtuxApiProvider
import com.pelnorel.android.repository.datasource.ftux.FtuxApiDataSource
import com.pelnorel.android.shard.network.apiprovider.FtuxApiProviderImpl

class FtuxApiDataSourceImpl(apiProvider: FtuxApiProviderImpl) : FtuxApiDataSource {

  /**
   * Typed as the interface, so every call goes only through FtuxApiProvider.
   */
  private val apiProvider: FtuxApiProvider = apiProvider

  override suspend fun completeFtuxStep(step: String) = apiProvider.completeFtuxStep(step)

  override suspend fun finishFtux() = apiProvider.finishFtux()

  override suspend fun getStatus() = apiProvider.getStatus()
}
