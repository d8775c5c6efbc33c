/*
 * Builds the web sign-up page address by first reading the device advertising id on the I/O
 * dispatcher. It then composes a URI whose scheme and host pass through ServerSetting, with fixed
 * plan and mobile flags, that id and the current language code.
 */
package com.pelnorel.android.shard.ui.register

import com.pelnorel.android.core.ServerSetting
import android.content.Context
import android.net.Uri
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.core.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PreRegisterUriBuilderImpl(
    private val appContext: Context,
    private val buildConfigProvider: BuildConfigProvider,
    private val localeProvider: LocaleProvider,
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher,
) : PreRegisterUriBuilder {
    override suspend fun buildUri(): Uri {
        // Falls back to an empty id when the advertising id cannot be read
        val adId = withContext(ioDispatcher) {
            // AdvertisingIdClient blocks and must not run on the main thread, which is why this
            // runs on ioDispatcher. Any failure, such as Play services being unavailable, is
            // logged instead of thrown.
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(appContext).id ?: ""
            } catch (e: Exception) {
                logger.logWithError(TAG, e, true)
                ""
            }
        }
        // appendQueryParameter encodes each value, while encodedAuthority takes the host as
        // already encoded. Every call appends the same four query parameters in this order.
        return Uri.Builder()
            .scheme(ServerSetting.scheme("https"))
            .encodedAuthority(ServerSetting.authority("www.service.example"))
            .path("service/packages/app/pre_register.php")
            .appendQueryParameter("plan", "free")
            .appendQueryParameter("is_mobile_app", "1")
            .appendQueryParameter("gps_adid", adId)
            .appendQueryParameter("lang", localeProvider.languageCode)
            .build()
    }

    companion object {
        private const val TAG = "PreRegisterUriBuilderImpl"
    }
}
