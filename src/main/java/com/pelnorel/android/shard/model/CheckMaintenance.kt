/*
 * Holds a maintenance status as an integer that may be null.
 */
package com.pelnorel.android.shard.model

data class CheckMaintenance(
    val maintenanceStatus: Int?
)
