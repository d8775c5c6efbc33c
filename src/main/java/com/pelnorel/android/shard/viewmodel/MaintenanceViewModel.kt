/*
 * Checks whether the service is under maintenance. When the network checker reports no connection,
 * it returns a failed Result holding a NetworkException without calling the use case. Otherwise it
 * returns the use case's Result, with the success value cast to CheckMaintenance.
 * maintenanceMessage starts empty and is never set inside this class.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.model.CheckMaintenance
import com.pelnorel.android.domain.usecase.CheckMaintenanceUseCase
import com.pelnorel.android.domain.usecase.CheckMaintenanceUseCaseImpl
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.error.NetworkException

class MaintenanceViewModel(
    checkMaintenanceUseCase: CheckMaintenanceUseCaseImpl,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker
) : ViewModel() {

    private val checkMaintenanceUseCase: CheckMaintenanceUseCase = checkMaintenanceUseCase

    var maintenanceMessage: String = ""

    suspend fun checkMaintenance(): Result<CheckMaintenance> {
        if (!networkAvailabilityChecker.isAvailable) {
            return Result.failure(NetworkException.create())
        }

        return (checkMaintenanceUseCase as CheckMaintenanceUseCaseImpl).execute().map { it as CheckMaintenance }
    }
}
