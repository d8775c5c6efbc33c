/*
 * Delegates to the top-level isAvailable, imported under another name so the call doesn't resolve
 * to this method itself.
 */
package com.pelnorel.android.shard.network

import com.pelnorel.android.shard.receiver.isAvailable as isNetworkAvailable

class NetworkAvailabilityCheckerImpl : NetworkAvailabilityChecker {
    override fun isAvailable(): Boolean {
        return isNetworkAvailable()
    }
}
