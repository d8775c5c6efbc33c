package com.pelnorel.android.shard.network.internal

import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.data.datasource.local.AuthLocalDataSource
import okhttp3.Interceptor
import okhttp3.Response

class GraphQLInterceptor(
    private val authLocalDataSource: AuthLocalDataSource,
    private val planRepository: PlanRepository,
    private val buildConfigProvider: BuildConfigProviderImpl
) : Interceptor {
    /**
     * The endpoint and the logged-in account's token are read on every request, not once at
     * construction, so a change of account or of the server setting applies at once.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Every plan resolves to the same endpoint: /graphql on the gateway's host.
        val url = buildConfigProvider.graphQLUrl
        val token: String? = authLocalDataSource.token
        val newRequest = chain.request().newBuilder()
            .url(url)
            .addHeader("Authorization", "Bearer ${token.orEmpty()}")
            .build()
        return chain.proceed(newRequest)
    }
}
