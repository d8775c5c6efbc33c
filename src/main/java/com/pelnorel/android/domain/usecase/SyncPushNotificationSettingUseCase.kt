package com.pelnorel.android.domain.usecase

/**
 * Syncs the push notification setting for a device id.
 */
interface SyncPushNotificationSettingUseCase {
    suspend fun execute(token: String): Result<Unit>
}
