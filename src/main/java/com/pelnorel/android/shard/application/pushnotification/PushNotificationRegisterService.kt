/*
 * Declares a suspending contract for starting and stopping push delivery.
 */
package com.pelnorel.android.shard.application.pushnotification

import com.pelnorel.android.domain.model.StartPushNotificationResult

/**
 * プッシュ通知の登録/解除を行うApplication Serviceインターフェース
 */
interface PushNotificationRegisterService {
    /**
     * On success, this returns the start result.
     */
    suspend fun register(token: String, useHigh: Boolean): Result<StartPushNotificationResult>

    /**
     * Outcomes come back as Result values, not exceptions.
     */
    suspend fun unregister(): Result<Unit>
}
