/*
 * Abstracts the online check so callers can swap in another implementation.
 */
package com.pelnorel.android.shard.network

interface NetworkAvailabilityChecker {
    fun isAvailable(): Boolean
}
