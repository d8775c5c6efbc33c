package com.pelnorel.android.shard.network.internal

import com.pelnorel.android.core.Logger
import com.pelnorel.android.shard.network.AuthorizeLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.CountDownLatch

/**
 * Holds back API commands other than api_login and api_token_login while the authorize lock is held,
 * until the lock reports a completed authorization or its flow fails.
 *
 * @param authorizeLock lock that is held while a reauthorization is in progress
 * @param logger logger for errors of the authorization flow
 */
class AuthCheckInterceptor(private val authorizeLock: AuthorizeLock, private val logger: Logger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests without a cmd query parameter are never held back.
        val cmd = request.url.queryParameter("cmd") ?: return chain.proceed(request)
        // Login commands pass even while the lock is held.
        if (cmd == "api_login" || cmd == "api_token_login") {
            return chain.proceed(request)
        }

        if (authorizeLock.get() != null) {
            val latch = CountDownLatch(1)
            // Each blocked request gets its own scope on Dispatchers.Default, so the collector
            // runs while this thread waits on the latch.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            scope.launch {
                authorizeLock.authorizedState.onEach {
                    // Emissions of false are ignored; only true or a flow error opens the latch.
                    if (it) {
                        latch.countDown()
                    }
                }.catch {
                    logger.e(it.message.orEmpty(), it, "AuthCheckInterceptor")
                    latch.countDown()
                }.launchIn(this)
            }

            // Blocks the calling thread until authorization completes or fails.
            latch.await()

            // Cancelling stops the collector so it does not outlive this request.
            scope.cancel()
        }
        return chain.proceed(request)
    }

    companion object {
    }
}
