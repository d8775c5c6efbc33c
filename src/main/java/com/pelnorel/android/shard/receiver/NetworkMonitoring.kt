/*
 * Tracks whether a default network is available through a mutable state flag. Construction
 * registers a callback that sets the flag true on onAvailable and false on onLost or
 * onUnavailable. unregister removes the callback and logs, rather than rethrows, the error if it
 * was not registered.
 */
package com.pelnorel.android.shard.receiver

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.pelnorel.android.core.Logger
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkMonitoring(context: Context, private val logger: Logger) {
    companion object {
        private const val TAG = "NetworkMonitoring"
    }

    /**
     * Starts false until the first onAvailable, and callers can also write to it.
     */
    val isConnected = MutableStateFlow(false)

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            isConnected.value = true
        }
        override fun onLost(network: Network) {
            super.onLost(network)
            isConnected.value = false
        }
        override fun onUnavailable() {
            super.onUnavailable()
            isConnected.value = false
        }
    }

    /**
     * Must be declared above init, because initializers run in order and init uses it.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun unregister() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            logger.logWithError(TAG, e)
        }
    }
}
