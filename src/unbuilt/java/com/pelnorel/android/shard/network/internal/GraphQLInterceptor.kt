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
     * The plan is looked up on every request, not once at construction.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val plan = planRepository.getPlan()
        // Both plans resolve to the same endpoint and token.
        val url = if (plan.isPaid()) "" else ""
        val token: String? = null
        val newRequest = chain.request().newBuilder()
            .g(url)
            .a("Authorization", "Bearer $token")
            .build()
        return chain.proceed(newRequest)
    }
}
