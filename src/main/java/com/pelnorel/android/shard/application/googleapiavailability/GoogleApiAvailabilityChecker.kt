package com.pelnorel.android.shard.application.googleapiavailability

/**
 * Declares no members and imports nothing from Play services; the implementation carries that
 * dependency.
 */
interface GoogleApiAvailabilityChecker
