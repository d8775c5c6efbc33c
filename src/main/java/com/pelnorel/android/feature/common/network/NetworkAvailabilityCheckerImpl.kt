/*
 * Tracks whether a default network is up. It registers a ConnectivityManager default-network
 * callback at construction, and the callback flips a flag on availability and loss. Callers only
 * read isAvailable; the callback thread writes it.
 */
package com.pelnorel.android.feature.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

internal class NetworkAvailabilityCheckerImpl(context: Context) : NetworkAvailabilityChecker {

    /**
     * Starts false and stays false until the first onAvailable arrives, so a read right after
     * construction can report no network.
     */
    override var isAvailable: Boolean = false
        private set

    /**
     * If the system service is not a ConnectivityManager, the as? cast gives null. No callback is
     * registered and isAvailable stays false.
     */
    init {
        val callback by lazy {
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    isAvailable = true
                }

                override fun onLost(network: Network) {
                    isAvailable = false
                }
            }
        }

        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.registerDefaultNetworkCallback(
            callback
        )
    }
}
