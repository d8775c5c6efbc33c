package com.pelnorel.android.shard

import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.ServerSetting

class BuildConfigProviderImpl : BuildConfigProvider {

    override val isDebug: Boolean
        get() = false

    override val apiBaseDomain: String
        get() = ServerSetting.host("www.pelnorel.com")

    override val webBaseDomain: String
        get() = ServerSetting.host("www.app.example")

    override fun getCwBaseUrl(): String = ServerSetting.url(Constants.pelnorelUrl)

    override fun getKcwBaseUrl(): String = ServerSetting.url(Constants.kcwUrl)

    /**
     * The account-closing page; ends at "lang=", so a language code is expected to be appended.
     */
    override val deleteAccountUrl: String
        get() = ServerSetting.url("https://www.service.example/service/packages/app/close.php?lang=")

    /**
     * Google's published test banner unit: the ad stand-in serves no ad whatever the id.
     */
    override val admobBannerId: String
        get() = "ca-app-pub-3940256099942544/6300978111"

    /**
     * The code gives no id for the bot account; 0 matches no account.
     */
    override val pelnorelBotId: Long
        get() = 0L

    /**
     * The GraphQL endpoint: /graphql on the gateway's default host.
     */
    val graphQLUrl: String
        get() = ServerSetting.url("https://www.pelnorel.com/graphql")
}
