/*
 * Returns AppRepository.fetchMaintenanceStatus() directly. Nothing is caught here, so any
 * exception it throws reaches the caller.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.AppRepository

class CheckMaintenanceUseCaseImpl(private val appRepository: AppRepository) :
    CheckMaintenanceUseCase {

    override suspend fun checkMaintenance() = appRepository.fetchMaintenanceStatus()

}
