/*
 * Builds the user agent string anew on each read from the device model, the Android release and
 * the app info given at construction.
 */
package com.pelnorel.android.shard.network

import android.os.Build
import com.pelnorel.android.datasource.remote.common.api.ApiConfig

class ApiConfigImpl(private val appInfo: String) : ApiConfig {

    override val userAgent: String
        get() {
            val model = Build.MODEL
            val version = Build.VERSION.RELEASE
            return "The Eurasia PelnoRel Mobile/8.15.0 Android $version ($model - $appInfo)"
        }
}
