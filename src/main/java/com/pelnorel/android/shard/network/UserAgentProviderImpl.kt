/*
 * Exposes the given ApiConfigImpl as this provider's ApiConfig, so the user agent is read from it.
 */
package com.pelnorel.android.shard.network

import com.pelnorel.android.datasource.remote.common.api.ApiConfig
import com.pelnorel.android.datasource.remote.common.useragent.UserAgentProvider

class UserAgentProviderImpl(apiConfig: ApiConfigImpl) : UserAgentProvider {

    override val apiConfig: ApiConfig = apiConfig
}
