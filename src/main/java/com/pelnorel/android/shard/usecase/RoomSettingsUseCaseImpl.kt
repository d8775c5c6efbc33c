/*
 * Routes room settings to storage: the push notification trigger, permission and mute go through
 * the setting repository, while invitation options go through the room repository. Every method is
 * a single delegating call with no checks or transformation, so its return value and any failure
 * are exactly the repository's.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.model.RoomPermission
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.shard.domain.repository.SettingRepository

class RoomSettingsUseCaseImpl(
    internal val accountRepository: AccountRepository,
    internal val roomRepository: RoomRepository,
    private val settingRepository: SettingRepository,
    internal val userDao: UserDaoImpl
) : RoomSettingsUseCase {
    override suspend fun fetchNotificationSetting(roomId: Long) =
        settingRepository.getRoomPushNotificationTrigger(roomId)
    override suspend fun saveNotificationSetting(roomId: Long, trigger: PushNotificationTrigger) =
        settingRepository.setRoomPushNotificationTrigger(roomId, trigger)

    override suspend fun savePermissionSetting(roomId: Long, permission: RoomPermission) =
        settingRepository.setRoomPermission(roomId, permission)

    override suspend fun saveMuteSetting(roomId: Long, isMuted: Boolean) =
        settingRepository.setMuteSetting(roomId, isMuted)

    /**
     * inviteLink and autoApproval are nullable and passed through unchanged, so what null means is
     * left to the room repository.
     */
    override suspend fun saveInvitationSetting(roomId: Long, isAllowed: Boolean, inviteLink: String?, autoApproval: Boolean?) =
        roomRepository.saveRoomSetting(roomId, isAllowed, inviteLink, autoApproval)
}
