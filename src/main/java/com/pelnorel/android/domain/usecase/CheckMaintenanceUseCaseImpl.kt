/*
 * Forwards the maintenance check to AppRepository.checkMaintenance; execute is not on the
 * interface, so callers need the concrete type.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AppRepository

class CheckMaintenanceUseCaseImpl(private val appRepository: AppRepository) :
    CheckMaintenanceUseCase {

    suspend fun execute() = appRepository.checkMaintenance()
}
