/*
 * Contract for migrating a stored push notification setting using a private key.
 */
package com.pelnorel.android.shard.usecase

interface MigratePushNotificationSettingUseCase {
    suspend fun execute(privateKey: String): Result<Unit>
}
