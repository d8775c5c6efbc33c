/*
 * Turns the welcome screen's login and register clicks into WelcomeEffect events on a shared flow,
 * each inside a viewModelScope coroutine. Login first checks network availability, then chooses
 * between plain login and login with a deep link, depending on whether one is saved under
 * "DEEP_LINK". Register reports an Adjust event and emits the URI from the pre-register builder.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.domainservice.AdjustService
import com.pelnorel.android.shard.ui.deeplink.DeepLink
import com.pelnorel.android.shard.ui.register.PreRegisterUriBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class WelcomeViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val adjustService: AdjustService,
    private val preRegisterUriBuilder: PreRegisterUriBuilder,
) : ViewModel() {

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped; with
     * collectors, emit suspends until each has taken it.
     */
    private val effectFlow = MutableSharedFlow<WelcomeEffect>()
    val effects: SharedFlow<WelcomeEffect> = effectFlow.asSharedFlow()

    fun onClickLogin() {
        viewModelScope.launch {
            val isOffline = !networkAvailabilityChecker.isAvailable

            // Offline ends the click here, so no login effect is sent.
            if (isOffline) {
                effectFlow.emit(WelcomeEffect.Offline)
                return@launch
            }

            // Null when the saved state holds nothing under this key.
            val deeplink = savedStateHandle.get<DeepLink>("DEEP_LINK")

            if (deeplink != null) {
                effectFlow.emit(
                    WelcomeEffect.LaunchLoginActivityWithDeepLink(
                        deepLink = deeplink
                    )
                )
            } else {
                effectFlow.emit(WelcomeEffect.LaunchLoginActivity)
            }
        }
    }

    fun onClickRegister() {
        viewModelScope.launch {
            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
            val uri = preRegisterUriBuilder.buildUri()

            effectFlow.emit(
                WelcomeEffect.LaunchRegister(uri)
            )
        }
    }

    companion object
}
