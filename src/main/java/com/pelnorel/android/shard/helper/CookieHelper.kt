/*
 * Wraps two cookie stores. The WebView CookieManager is cleared by a suspending companion
 * function. A lazily created java.net.CookieManager has its store scanned for the first cookie on
 * the web or API base domain.
 */
package com.pelnorel.android.shard.helper

import android.webkit.CookieManager
import com.pelnorel.android.shard.BuildConfigProviderImpl
import java.net.CookiePolicy
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CookieHelper(
    private val buildConfigProvider: BuildConfigProviderImpl
) {
    companion object {
        /**
         * Suspends until WebView reports that removal has finished; flush writes the cleared state
         * to storage.
         */
        suspend fun removeAllCookies() = suspendCoroutine<Unit> { cont ->
            CookieManager.getInstance().apply {
                removeAllCookies { cont.resume(Unit) }
                flush()
            }
        }
    }

    private val javaCookieManager by lazy {
        // A null store selects the default in-memory store, and ACCEPT_ORIGINAL_SERVER keeps only
        // cookies whose domain matches the server that sent them.
        java.net.CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }

    fun getPelnorelCookie(): String {
        val cookieStore = getCookieManager().cookieStore
        // Returns the first matching cookie as "name=value", so the store's order decides which
        // one wins; returns an empty string when none match.
        cookieStore.cookies.forEach {
            if (it.domain == buildConfigProvider.webBaseDomain || it.domain == buildConfigProvider.apiBaseDomain) {
                return "${it.name}=${it.value}"
            }
        }

        return ""
    }

    fun getCookieManager(): java.net.CookieManager {
        return javaCookieManager
    }
}
