/*
 * Groups app-level calls; only fetchMaintenanceStatus suspends and returns Result, and the other
 * two are synchronous.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.shard.model.CheckMaintenance

interface AppRepository {
    fun getAppVersion(): String
    suspend fun fetchMaintenanceStatus(): Result<CheckMaintenance>
    fun clearCache()
}
