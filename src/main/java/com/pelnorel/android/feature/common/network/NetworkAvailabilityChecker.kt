package com.pelnorel.android.feature.common.network

interface NetworkAvailabilityChecker {
    val isAvailable: Boolean
}
