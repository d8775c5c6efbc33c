package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.PushNotificationSettingRepository
import javax.inject.Inject

/**
 * A implementation of [SyncPushNotificationSettingUseCase].
 *
 * param[pushNotificationSettingRepository] a push notification setting repository
 */
class SyncPushNotificationSettingUseCaseImpl @Inject constructor(
    private val pushNotificationSettingRepository: PushNotificationSettingRepository
) : SyncPushNotificationSettingUseCase {
    /**
     * Delegates straight to the repository, and the
     * repository's Result is returned unchanged.
     */
    override suspend fun execute(token: String) =
        pushNotificationSettingRepository.syncSetting(token)
}
