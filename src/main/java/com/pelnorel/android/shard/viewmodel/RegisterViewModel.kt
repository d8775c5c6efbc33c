/*
 * Drives account registration. On creation it reads the advertising ID once on the IO dispatcher
 * and caches it in adId. Before fetching a nonce or pre-registering, it checks the network. A
 * successful pre-registration becomes a URI emitted on registerUriFlow, and
 * PreRegisterByIdTokenException codes become text on errorFlow. Each flow has a buffer of one, so
 * tryEmit never suspends. With no collector, an emitted value is lost.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.application.locale.CwLocale
import com.pelnorel.android.shard.error.PreRegisterByIdTokenException
import com.pelnorel.android.shard.model.IdToken
import com.pelnorel.android.shard.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.network.NetworkAvailabilityCheckerImpl
import com.pelnorel.android.shard.receiver.NetworkException
import com.pelnorel.android.shard.usecase.RegisterUseCase
import com.pelnorel.android.shard.usecase.RegisterUseCaseImpl
import com.pelnorel.android.shard.util.LogUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

class RegisterViewModel(
    application: Application,
    useCase: RegisterUseCaseImpl,
    networkChecker: NetworkAvailabilityCheckerImpl,
) : AndroidViewModel(application) {
    /**
     * The constructor takes the concrete classes, but the rest of the class uses them only through
     * these interface-typed fields.
     */
    private val useCase: RegisterUseCase = useCase
    private val networkChecker: NetworkAvailabilityChecker = networkChecker

    // Cache value because of AdvertisingIdClient's calling the blocking I/O.
    internal var adId = ""

    /**
     * The two Uri properties below read strings through this during construction.
     */
    private val appContext: Context by lazy { getApplication<CwApplication>().applicationContext }

    val registerUriFlow = MutableSharedFlow<Uri>(extraBufferCapacity = 1)
    val errorFlow = MutableSharedFlow<Pair<String, String?>>(extraBufferCapacity = 1)
    val offlineFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val createAccountHelpUri: Uri = Uri.parse(appContext.getString(R.string.create_new_account_help_url))
    val privacyUri: Uri = Uri.parse(appContext.getString(R.string.privacy_url))

    init {
        viewModelScope.launch {
            // If preRegisterByIdToken finishes before this coroutine does, gps_adid is sent as an
            // empty string.
            adId = withContext(Dispatchers.IO) {
                try {
                    // A null ID is cached as an empty string.
                    AdvertisingIdClient.getAdvertisingIdInfo(appContext).id ?: ""
                } catch (e: Exception) {
                    // Any failure is logged, and adId stays empty instead of failing the view
                    // model.
                    LogUtils.logError(e, null)
                    ""
                }
            }
        }
    }

    suspend fun getNonce(): Result<String> {
        // When offline, the use case is never called, and the caller gets a NetworkException
        // failure.
        return if (!networkChecker.isAvailable()) {
            Result.failure(NetworkException.createDefault())
        } else {
            useCase.getNonce()
        }
    }

    fun showRegisterError(errorCode: PreRegisterByIdTokenException.ErrorCode) {
        // Only ALREADY_REGISTERED yields both a title and a message. Every other code yields one
        // message, with null as the second value.
        if (errorCode == PreRegisterByIdTokenException.ErrorCode.ALREADY_REGISTERED) {
            val title = appContext.getString(R.string.create_new_account_error_already_registered)
            val message = appContext.getString(R.string.create_new_account_error_already_registered_login_screen)
            errorFlow.tryEmit(Pair(title, message))
        } else {
            val message = appContext.getString(R.string.create_new_account_error_token)
            errorFlow.tryEmit(Pair(message, null))
        }
    }

    fun preRegisterByIdToken(
        idToken: IdToken
    ) {
        // The check runs synchronously, so when offline no coroutine starts and only offlineFlow
        // receives a value.
        if (!networkChecker.isAvailable()) {
            offlineFlow.tryEmit(appContext.getString(R.string.connection_offline))
            return
        }

        viewModelScope.launch {
            val result = useCase.preRegisterByIdToken(idToken)
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked. For example, a
                // returned "…/r?a=1" becomes "…/r?a=1&gps_adid=<adId>&lang=<code>", with both
                // values URL-encoded by the builder.
                val registerUri = Uri.parse(result.getOrThrow())
                    .buildUpon()
                    .appendQueryParameter("gps_adid", adId)
                    .appendQueryParameter("lang", CwLocale.languageCode)
                    .build()
                registerUriFlow.tryEmit(registerUri)
            }
            // Failures of any other exception type are dropped without any emission.
            result.exceptionOrNull()?.run {
                if (this is PreRegisterByIdTokenException) {
                    showRegisterError(errorCode)
                }
            }
        }
    }
}
