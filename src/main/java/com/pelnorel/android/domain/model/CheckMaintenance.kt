/*
 * Holds a maintenance status as an Int that may be null.
 */
package com.pelnorel.android.domain.model

data class CheckMaintenance(val maintenanceStatus: Int?)
