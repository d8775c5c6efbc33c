/*
 * Migrates stored push notification info with the given private key via the settings repository.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.SettingRepository

class MigratePushNotificationSettingUseCaseImpl(
        private val settingRepository: SettingRepository
) : MigratePushNotificationSettingUseCase {
    override suspend fun execute(privateKey: String): Result<Unit> {
        // pushNotificationInfoの移行
        val pushNotificationInfo = settingRepository.getPushNotificationInfo() ?: return Result.success(Unit)
        // The repository's Result is passed through as is, so failures stay wrapped rather than
        // thrown.
        return settingRepository.migratePushNotificationSetting(pushNotificationInfo, privateKey)
    }
}
