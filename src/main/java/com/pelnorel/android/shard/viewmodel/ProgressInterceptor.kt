/*
 * Lets each request proceed unchanged, then rebuilds the response with its body wrapped in a
 * ProgressResponseBody. That body reports to a ProgressListener built from the text preview view
 * model and the suffix.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.network.internal.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response

internal class ProgressInterceptor(
    private val viewModel: PreviewTextViewModel,
    private val suffix: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // A response with no body is returned as it is, with no listener attached.
        return originalResponse.body?.let {
            originalResponse.newBuilder()
                .body(
                    ProgressResponseBody(
                        it,
                        ProgressListener(viewModel, suffix),
                    ),
                )
                .build()
        } ?: originalResponse
    }
}
