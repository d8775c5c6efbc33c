package com.pelnorel.android.shard.application.googleapiavailability

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Keeps the given context as a property; the init block does not use it.
 */
class GoogleApiAvailabilityCheckerImpl(
    val context: Context
) : GoogleApiAvailabilityChecker {
    init {
        // Reads the shared availability instance when the checker is created.
        GoogleApiAvailability.getInstance()
    }

    override fun checkPlayServices(): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
}
