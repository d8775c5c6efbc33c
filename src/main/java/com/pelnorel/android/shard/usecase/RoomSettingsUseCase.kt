/*
 * Declares room-settings operations keyed by room id, covering notification triggers, invitations,
 * mute and permissions. Each one reports success or failure through a Result instead of throwing.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.model.RoomPermission

interface RoomSettingsUseCase {
    suspend fun fetchNotificationSetting(roomId: Long): Result<PushNotificationTrigger>
    /**
     * inviteLink and autoApproval are nullable, so callers may pass null for either.
     */
    suspend fun saveInvitationSetting(roomId: Long, isAllowed: Boolean, inviteLink: String?, autoApproval: Boolean?): Result<Boolean>
    suspend fun saveMuteSetting(roomId: Long, isMuted: Boolean): Result<Boolean>
    suspend fun saveNotificationSetting(roomId: Long, trigger: PushNotificationTrigger): Result<Unit>
    suspend fun savePermissionSetting(roomId: Long, permission: RoomPermission): Result<RoomPermission>
}
