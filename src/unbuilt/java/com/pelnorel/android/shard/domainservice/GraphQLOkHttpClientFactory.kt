package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.internal.GraphQLInterceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Holds the logging and GraphQL interceptors; the companion object is empty.
 */
internal class GraphQLOkHttpClientFactory(
    private val loggingInterceptor: HttpLoggingInterceptor,
    private val graphqlInterceptor: GraphQLInterceptor
) {
    companion object
}
