/*
 * Serves the app-level maintenance check by delegating to the API service.
 */
package com.pelnorel.android.shard.data.repository

import android.content.SharedPreferences
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.domain.repository.AppRepository
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.domainservice.ApiServiceImpl

class AppRepositoryImpl(
    internal val sharedPreferences: SharedPreferences,
    internal val securePreferences: SharedPreferences,
    buildConfigProvider: BuildConfigProviderImpl,
    private val apiService: ApiService
) : AppRepository {
    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider

    /**
     * apiService must be an ApiServiceImpl, otherwise this cast throws ClassCastException. The
     * result type is whatever checkMaintenance returns.
     */
    override suspend fun checkMaintenance() =
        (apiService as ApiServiceImpl).checkMaintenance()
}
