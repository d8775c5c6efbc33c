package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.internal.GraphQLInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the GraphQL client's OkHttpClient from the logging and GraphQL interceptors.
 */
internal class GraphQLOkHttpClientFactory(
    private val loggingInterceptor: HttpLoggingInterceptor,
    private val graphqlInterceptor: GraphQLInterceptor
) {
    /**
     * The GraphQL interceptor runs first, so the logging interceptor sees the final URL and token.
     */
    fun create(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(graphqlInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    companion object
}
