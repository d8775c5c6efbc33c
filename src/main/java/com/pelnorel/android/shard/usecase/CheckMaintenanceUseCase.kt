/*
 * Declares a suspending maintenance check returning Result<CheckMaintenance>.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.CheckMaintenance

interface CheckMaintenanceUseCase {
    suspend fun checkMaintenance(): Result<CheckMaintenance>
}
