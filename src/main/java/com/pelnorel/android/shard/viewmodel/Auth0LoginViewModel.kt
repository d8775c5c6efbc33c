/*
 * Signs a user in with an account id and token, then records whether the app is authenticated.
 * requestTokenLogin reads the add-account flag from saved state to decide two things: whether
 * local data is wiped before the login, and whether the auth flag is reset when the login fails.
 * logDebugAction sends a debug event through the tracking utility and keeps any failure to itself.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.model.TokenLoginParam
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.AppRepository
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.domainservice.AdjustService
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.usecase.DataBaseUseCaseImpl
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.shard.util.TDUtilsImpl
import com.pelnorel.android.tracker.generated.MultiAccountTracker

class Auth0LoginViewModel(
    internal val savedStateHandle: SavedStateHandle,
    private val dataBaseUseCase: DataBaseUseCaseImpl,
    private val adjustService: AdjustService,
    internal val appRepository: AppRepository,
    private val accountRepository: AccountRepository,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    internal val tdUtils: TDUtils,
    private val me: Me,
    trackingService: TrackingService,
) : ViewModel() {
    internal val multiAccountTracker = MultiAccountTracker(trackingService)

    /**
     * A missing key counts as false, so the code treats the screen as a normal first login unless
     * the flag was set.
     */
    fun isAddAccount() = savedStateHandle.get<Boolean>(KEY_ADD_ACCOUNT) ?: false

    suspend fun requestTokenLogin(tokenLoginParam: TokenLoginParam) {
        try {
            // Local data is cleared only when the network is available and no account is being
            // added, so an offline attempt or an added account keeps the existing data.
            if (networkAvailabilityChecker.isAvailable && !isAddAccount()) {
                dataBaseUseCase.clearAllData()
            }
            me.tokenLogin(
                aid = tokenLoginParam.accountId,
                token = tokenLoginParam.token,
                isKcw = tokenLoginParam.oem == "kddi"
            )
            (accountRepository as AccountRepositoryImpl).setAuthed(true)
        } catch (t: Throwable) {
            // In add-account mode the auth flag is left as it was, so a failed extra login keeps
            // the current session authenticated; the throwable is rethrown either way so the
            // caller still sees the failure.
            if (!isAddAccount()) {
                (accountRepository as AccountRepositoryImpl).setAuthed(false)
            }
            throw t
        }
    }

    fun logDebugAction(action: String) {
        (tdUtils as TDUtilsImpl).run {
            // Any failure while sending the debug event is caught and logged instead of being
            // thrown to the caller.
            runCatching {
                val data = quavaVio
                data.addEvent(
                    data.defaultDatabase,
                    "mobile_android_debug",
                    mapOf("action" to action)
                )
            }.onFailure { logger.logWithError("TDUtilsImpl", it) }
        }
    }

    companion object {
        private const val KEY_ADD_ACCOUNT = "ADD_ACCOUNT"
    }
}
