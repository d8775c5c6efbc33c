/*
 * Holds two use cases for a ViewModel. It takes the concrete implementations in its constructor,
 * exposes them only through their interface types, and calls neither itself.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel

import com.pelnorel.android.domain.ftux.BeginPushNotificationAppealUseCase
import com.pelnorel.android.domain.ftux.BeginPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.ftux.CompletePushNotificationAppealUseCase
import com.pelnorel.android.domain.ftux.CompletePushNotificationAppealUseCaseImpl

class PushNotificationAppealViewModel(
    beginPushNotificationAppealUseCase: BeginPushNotificationAppealUseCaseImpl,
    completePushNotificationAppealUseCase: CompletePushNotificationAppealUseCaseImpl
): ViewModel() {
    /**
     * Typed as the interface, so callers can't reach members that only the implementation class
     * has.
     */
    val beginPushNotificationAppealUseCase: BeginPushNotificationAppealUseCase = beginPushNotificationAppealUseCase
    val completePushNotificationAppealUseCase: CompletePushNotificationAppealUseCase = completePushNotificationAppealUseCase
}
