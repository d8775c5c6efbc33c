/*
 * Passes user-growth calls straight to the API provider, adding only the platform name for
 * one-time events.
 */
package com.pelnorel.android.datasource.remote.usergrowth

import com.pelnorel.android.datasource.remote.common.api.UserGrowthApiProvider
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthApiDataSource
import com.pelnorel.android.shard.network.apiprovider.UserGrowthApiProviderImpl

class UserGrowthApiDataSourceImpl(apiProvider: UserGrowthApiProviderImpl) : UserGrowthApiDataSource {

  /**
   * Takes the concrete provider but keeps it typed as the UserGrowthApiProvider interface, so
   * every call goes through that interface.
   */
  private val apiProvider: UserGrowthApiProvider = apiProvider

  override suspend fun getUserGrowth() = apiProvider.getUserGrowth()

  /**
   * One-time events are completed for this platform, "android".
   */
  override suspend fun completeOneTimeEvent(eventName: String) =
    apiProvider.completeOneTimeEvent(eventName, "android")
}
