package com.pelnorel.android.domain.usecase

/**
 * Syncs the push notification setting. The token may be null.
 */
interface SyncPushNotificationSettingUseCase {
    suspend fun execute(token: String?): Result<Unit>
}
