/*
 * Drives two push-notification flows for a screen. startPushNotificationRequest checks the network
 * and Google Play services, then requests a Firebase Messaging token. It registers that token
 * through the register service and syncs settings for the returned device id. It then publishes
 * either a Loaded state with the device list or an Error state. migratePushNotification moves the
 * setting to a device the user picked and reports the outcome as a one-shot effect rather than a
 * state, while devices mirrors the list from Loaded states as they pass through migrateStateFlow.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.ext.requireSuccessValue
import com.pelnorel.android.domain.usecase.SyncPushNotificationSettingUseCase
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.application.googleapiavailability.GoogleApiAvailabilityChecker
import com.pelnorel.android.shard.application.pushnotification.PushNotificationRegisterService
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.shard.error.StartPushNotificationException
import com.pelnorel.android.domain.model.StartPushNotificationDevice
import com.pelnorel.android.shard.model.PushNotificationMigrateEffect
import com.pelnorel.android.shard.model.PushNotificationMigrateState
import com.pelnorel.android.shard.usecase.MigratePushNotificationSettingUseCase
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PushNotificationMigrateViewModel(
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val syncPushNotificationSettingUseCase: SyncPushNotificationSettingUseCase,
    private val migratePushNotificationSettingUseCase: MigratePushNotificationSettingUseCase,
    private val pushNotificationRegisterService: PushNotificationRegisterService,
    private val googleApiAvailabilityChecker: GoogleApiAvailabilityChecker,
    internal val logger: Logger,
) : ViewModel() {

    /**
     * Starts at Initialize; outcomes of startPushNotificationRequest are emitted here from
     * viewModelScope coroutines, so no emission happens after the ViewModel is cleared.
     */
    private val migrateState =
        MutableStateFlow<PushNotificationMigrateState>(PushNotificationMigrateState.Initialize)
    /**
     * The onEach side effect runs only while something collects this flow, so devices changes only
     * when the UI collects migrateStateFlow; a Loaded state with an empty list resets devices to
     * empty.
     */
    val migrateStateFlow = migrateState
        .asStateFlow()
        .onEach {
            if (it is PushNotificationMigrateState.Loaded) {
                mutableDevices.emit(it.devices)
            }
        }

    /**
     * Holds the last device list seen in a Loaded state and stays empty until one passes through
     * migrateStateFlow.
     */
    private val mutableDevices = MutableStateFlow(emptyList<StartPushNotificationDevice>())
    val devices = mutableDevices.asStateFlow()

    /**
     * No replay and no buffer, so emit suspends until current subscribers take the value, and an
     * effect emitted while nobody collects is dropped and never redelivered to a later collector.
     */
    private val effects = MutableSharedFlow<PushNotificationMigrateEffect>()
    val effectFlow = effects.asSharedFlow()

    fun migratePushNotification(selectedDeviceId: String) {
        viewModelScope.launch {
            // The network check runs inside the coroutine, so an offline device is reported as an
            // Error effect rather than thrown to the caller, and the use case is never called.
            if (networkAvailabilityChecker.isAvailable.not()) {
                effects.emit(
                    PushNotificationMigrateEffect.Error(NetworkException.create()),
                )
                return@launch
            }
            // A failed Result is forwarded unchanged as the effect's cause; only a successful one
            // leads to the Success effect.
            val migrateResult = migratePushNotificationSettingUseCase.execute(selectedDeviceId)
            migrateResult.exceptionOrNull()?.let {
                effects.emit(
                    PushNotificationMigrateEffect.Error(it),
                )
                return@launch
            }
            effects.emit(
                PushNotificationMigrateEffect.Success,
            )
        }
    }

    /**
     * The checks run synchronously on the calling thread and only the emissions are launched; when
     * there is no network, the Play services check is skipped entirely.
     */
    fun startPushNotificationRequest() {
        if (networkAvailabilityChecker.isAvailable.not()) {
            viewModelScope.launch {
                migrateState.emit(
                    PushNotificationMigrateState.Error(StartPushNotificationException(1, -1)),
                )
            }
            return
        }

        // Only ConnectionResult.SUCCESS proceeds to token retrieval; other codes split by whether
        // Google Play services reports them as user-resolvable.
        val resultCode = googleApiAvailabilityChecker.checkPlayServices()
        if (resultCode == com.google.android.gms.common.ConnectionResult.SUCCESS) {
            try {
                val firebaseMessaging = FirebaseMessaging.getInstance()
                // One token request; both listeners are attached to the same task
                val tokenTask = firebaseMessaging.token
                tokenTask.addOnSuccessListener { token: String ->
                    if (token.isNotBlank()) {
                        // The listener cannot suspend, so registration and sync run in a new
                        // viewModelScope coroutine.
                        viewModelScope.launch {
                            try {
                                val result = pushNotificationRegisterService.register(
                                    token,
                                    false,
                                )
                                if (result.isSuccess) {
                                    val success = result.requireSuccessValue()
                                    // The network is checked again after registration; throwing
                                    // here lands in the catch below, which logs and emits the same
                                    // (2, -1) error as any unexpected failure.
                                    if (networkAvailabilityChecker.isAvailable.not()) {
                                        throw NetworkException.create()
                                    }
                                    // getOrThrow sends a failed sync to that same catch, so Loaded
                                    // is emitted only when register and sync both succeeded; a
                                    // null device list becomes an empty one.
                                    syncPushNotificationSettingUseCase.execute(success.deviceId).getOrThrow()
                                    migrateState.emit(PushNotificationMigrateState.Loaded(success.devices.orEmpty()))
                                } else {
                                    val reason = result.exceptionOrNull()
                                    when (reason) {
                                        is NetworkException -> {
                                            // Example: a NetworkException with code 1 becomes
                                            // StartPushNotificationException(6, -1), while code 0
                                            // maps to the same (1, -1) error used when the network
                                            // is missing up front.
                                            when (reason.code) {
                                                0 -> {
                                                    migrateState.emit(
                                                        PushNotificationMigrateState.Error(
                                                            StartPushNotificationException(1, -1),
                                                        ),
                                                    )
                                                }
                                                1 -> {
                                                    migrateState.emit(
                                                        PushNotificationMigrateState.Error(
                                                            StartPushNotificationException(6, -1),
                                                        ),
                                                    )
                                                }
                                            }
                                        }
                                        else -> {
                                            // A cancellation carried inside the Result is rethrown
                                            // rather than shown, and the catch below then skips
                                            // it, so it neither logs nor emits an error.
                                            if (reason is CancellationException) {
                                                throw reason
                                            }
                                            migrateState.emit(
                                                PushNotificationMigrateState.Error(
                                                    StartPushNotificationException(2, -1),
                                                ),
                                            )
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // Cancellation, including the one rethrown above, ends here
                                // without logging or a state change; any other throwable is logged
                                // and mapped to error (2, -1).
                                if (e !is CancellationException) {
                                    logger.logWithError(TAG, e, true)
                                    migrateState.emit(
                                        PushNotificationMigrateState.Error(
                                            StartPushNotificationException(2, -1),
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
                // This listener is attached to the same task as the success listener, so a token
                // failure emits the (3, -1) error without ever calling register.
                tokenTask.addOnFailureListener {
                    viewModelScope.launch {
                        migrateState.emit(
                            PushNotificationMigrateState.Error(
                                StartPushNotificationException(3, -1),
                            ),
                        )
                    }
                }
            } catch (e: Throwable) {
                // Covers synchronous failures from getInstance or from requesting the token, which
                // get the same (3, -1) error as an asynchronous token failure.
                logger.logWithError(TAG, e, true)
                viewModelScope.launch {
                    migrateState.emit(
                        PushNotificationMigrateState.Error(
                            StartPushNotificationException(3, -1),
                        ),
                    )
                }
            }
        } else {
            // Only this branch keeps resultCode as the second argument, so the UI receives the
            // specific Play services code; codes that are not resolvable collapse into (4, -1).
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                viewModelScope.launch {
                    migrateState.emit(
                        PushNotificationMigrateState.Error(
                            StartPushNotificationException(0, resultCode),
                        ),
                    )
                }
            } else {
                viewModelScope.launch {
                    migrateState.emit(
                        PushNotificationMigrateState.Error(
                            StartPushNotificationException(4, -1),
                        ),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Tag passed to logger for failures during token registration and retrieval.
         */
        private const val TAG = "PushNotificationMigrateViewModel"
    }
}
