package com.pelnorel.android.feature.common.network

interface NetworkAvailabilityChecker {
    /**
     * True while the default network is up.
     */
    val isAvailable: Boolean
}
