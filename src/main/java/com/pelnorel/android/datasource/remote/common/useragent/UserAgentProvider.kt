package com.pelnorel.android.datasource.remote.common.useragent

import com.pelnorel.android.datasource.remote.common.api.ApiConfig

/**
 * Gives the ApiConfig whose user agent requests carry.
 */
interface UserAgentProvider {

    val apiConfig: ApiConfig
}
