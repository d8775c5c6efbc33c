package com.pelnorel.android.shard.application.googleapiavailability

/**
 * Imports nothing from Play services; the implementation carries that dependency.
 */
interface GoogleApiAvailabilityChecker {
    /** Play services' availability code for this device (ConnectionResult.SUCCESS when usable). */
    fun checkPlayServices(): Int
}
