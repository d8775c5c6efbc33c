/*
 * Reports connectivity by negating the application's offline flag; the connectivity service lookup
 * is deferred until first access.
 */
package com.pelnorel.android.shard.receiver

import android.content.Context
import android.net.ConnectivityManager
import com.pelnorel.android.shard.CwApplication

private val manager: Lazy<ConnectivityManager> = lazy {
    CwApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

fun isAvailable(): Boolean = !isUnavailable()

fun isUnavailable(): Boolean = CwApplication.isOffline
