/*
 * Unregisters push notifications for the pass code confirm screen. It checks the network first and
 * throws NetworkException when it is unavailable, so unregister is not called offline.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.application.pushnotification.PushNotificationRegisterService
import com.pelnorel.android.shard.error.NetworkException

class PassCodeConfirmViewModel(
    private val pushNotificationRegisterService: PushNotificationRegisterService,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker
) : ViewModel() {

    /**
     * プッシュ通知の登録を解除する。
     * ネットワーク未接続の場合は [NetworkException] をスローする。
     */
    suspend fun unsubscribePushNotification() {
        if (!networkAvailabilityChecker.isAvailable) {
            throw NetworkException.create()
        }
        // Any failure from unregister propagates to the caller unchanged.
        pushNotificationRegisterService.unregister()
    }
}
