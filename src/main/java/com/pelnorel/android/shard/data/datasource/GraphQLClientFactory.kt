package com.pelnorel.android.shard.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.remote.GraphQLClient
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.LocaleProviderImpl
import okhttp3.OkHttpClient

/**
 * [GraphQLClient]のファクトリ。
 */
class GraphQLClientFactory(
    buildConfigProvider: BuildConfigProviderImpl,
    private val okHttpClient: OkHttpClient,
    localeProvider: LocaleProviderImpl,
    private val logger: Logger,
) {
    /**
     * Parameters arrive as concrete classes and are narrowed to their core interfaces, so only
     * interface members are reachable here.
     */
    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider
    private val localeProvider: LocaleProvider = localeProvider

    /**
     * The client posts to /graphql on the gateway's host (or the pelnorel.server setting's), over
     * the given OkHttpClient, whose GraphQLInterceptor adds the account's token.
     */
    fun create(): GraphQLClient = GraphQLClient(
        ApolloClient.Builder()
            .serverUrl((buildConfigProvider as BuildConfigProviderImpl).graphQLUrl)
            .okHttpClient(okHttpClient)
            .build(),
        logger
    )
}
