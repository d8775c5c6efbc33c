/*
 * Configures Glide so that GlideUrl images load through an OkHttp client that shares the app's
 * cookies and, when present, its authenticator. In registerComponents, Hilt entry points on the
 * application supply the cookie helper and authenticator. The helper's CookieManager is wrapped in
 * a JavaNetCookieJar, so image requests send and store the same cookies. The client gets 60-second
 * connect, read and write timeouts.
 */
package com.pelnorel.android.shard.application.infrastructure

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.pelnorel.android.shard.di.AuthenticatorEntryPoint
import com.pelnorel.android.shard.di.CookieHelperEntryPoint
import com.pelnorel.android.shard.network.CookieHandlerFactory
import dagger.hilt.android.EntryPointAccessors
import java.io.InputStream
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

@GlideModule
class OkHttp3GlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val cookieHelper =
            EntryPointAccessors.fromApplication(context, CookieHelperEntryPoint::class.java).getCookieHelper()
        CookieHandlerFactory(cookieHelper)
        val cookieJar: CookieManager = cookieHelper.getCookieManager()
        val authenticator =
            EntryPointAccessors
                .fromApplication(context, AuthenticatorEntryPoint::class.java)
                .getAuthenticator()
        val builder =
            OkHttpClient
                .Builder()
                .cookieJar(JavaNetCookieJar(cookieJar))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
        // The entry point may return null. In that case no authenticator is set, and OkHttp hands
        // 401 responses straight back to Glide.
        if (authenticator != null) {
            builder.authenticator(authenticator)
        }
        val okHttpClient = builder.build()
        val factory = OkHttpUrlLoader.Factory(okHttpClient)
        // Using replace rather than append drops Glide's built-in GlideUrl loaders, so every
        // GlideUrl stream goes through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}
