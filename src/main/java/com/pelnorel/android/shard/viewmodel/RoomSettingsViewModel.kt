/*
 * Backs a room settings screen: on construction it loads the room whose id is stored under ROOM_ID
 * in the SavedStateHandle. It then derives read-only permission flags from that room and seeds the
 * LiveData fields. The five setters and the pin toggle first check network availability and throw
 * RoomSettingsException(1) when offline. Failed use-case results surface as exceptions via
 * getOrThrow.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomPermission
import com.pelnorel.android.domain.usecase.DeleteRoomUseCaseImpl
import com.pelnorel.android.domain.usecase.LeaveFromRoomUseCaseImpl
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.application.UserActionTrackingServiceImpl
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
import com.pelnorel.android.shard.domainservice.InvitationLinkProviderImpl
import com.pelnorel.android.shard.usecase.RoomSettingsUseCaseImpl
import com.pelnorel.android.shard.usecase.StickRoomUseCaseImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl

internal class RoomSettingsViewModel(
    internal val roomSettingsUseCase: RoomSettingsUseCaseImpl,
    private val stickRoomUseCase: StickRoomUseCaseImpl,
    private val leaveFromRoomUseCase: LeaveFromRoomUseCaseImpl,
    private val deleteRoomUseCase: DeleteRoomUseCaseImpl,
    roomService: RoomServiceImpl,
    internal val userActionTrackingService: UserActionTrackingServiceImpl,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    internal val invitationLinkProvider: InvitationLinkProviderImpl,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val ROOM_ID = "ROOM_ID"
    }

    /**
     * In init, invitationLink, invitationLinkEnabled and pinned are overwritten from the room; the
     * other fields start with these defaults.
     */
    val invitationLink: MutableLiveData<String> = MutableLiveData("")
    val invitationLinkEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val invitationLinkPending: MutableLiveData<Boolean> = MutableLiveData(false)
    val notificationEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val muted: MutableLiveData<Boolean> = MutableLiveData(false)
    val pinned: MutableLiveData<Boolean> = MutableLiveData(true)

    // Loaded once from the local room DAO behind the settings use case
    val room: Room by lazy {
        ((roomSettingsUseCase.roomRepository as RoomRepositoryImpl).roomDao as RoomDaoImpl).getRoom(roomId)
    }
    /**
     * Property initializers run in declaration order, so this one forces the lazy room load during
     * construction. roomId is a getter with no backing field, so it can be read here even though
     * it is declared further down.
     */
    val canDeleteRoom: Boolean = roomService.canDeleteRoom(room)
    val isPrivateRoom: Boolean = room.isPrivate
    val canLeaveRoom: Boolean = roomService.isCurrentUserAdmin(room)
    val hasInvitationLink: Boolean = room.hasInvitationLink
    val canEditRoom: Boolean = roomService.canEditRoom(room)
    val canChangeNotification: Boolean = !room.isMyChat()
    val hasMuteSetting: Boolean = room.mute
    val canInviteMembers: Boolean = room.canInviteMembers
    val isPinnedRoom: Boolean = room.isPinned

    init {
        invitationLink.value = invitationLinkProvider.buildInvitationLink(room)
        invitationLinkEnabled.value = room.hasInvitationLink
        pinned.value = room.isPinned
    }

    /**
     * Rethrows a failed deletion through getOrThrow; unlike the setters, it does not check the
     * network.
     */
    suspend fun deleteRequest() {
        deleteRoomUseCase.deleteRoom(roomId).getOrThrow()
    }

    /**
     * Read from the SavedStateHandle on each access. If ROOM_ID was never stored, every lookup and
     * request uses id -1.
     */
    val roomId: Long
        get() = savedStateHandle[ROOM_ID] ?: -1L

    suspend fun getRoomNotificationTrigger(): PushNotificationTrigger {
        return roomSettingsUseCase.fetchNotificationSetting(roomId).getOrThrow()
    }

    /**
     * An unset LiveData value counts as not muted.
     */
    fun isMuted(): Boolean {
        return muted.value ?: false
    }

    suspend fun leaveRequest() {
        leaveFromRoomUseCase.leaveFromRoom(roomId).getOrThrow()
    }

    /**
     * Returns the requested state, not the save payload. After a successful save, let swaps in
     * state, and also posts it via postValue, which works off the main thread. A failed save
     * throws code 9 first, so the later getOrThrow only sees success.
     */
    suspend fun setRoomInvitationLinkState(
        state: Boolean,
        code: String?,
        needsAcceptance: Boolean?
    ): Boolean {
        if (!networkAvailabilityChecker.isAvailable) {
            throw RoomSettingsException(1)
        }
        // Tracked before saving, so the event is recorded even when the save then fails.
        userActionTrackingService.track(roomId, "room_setting_send_invitation_link_setting")

        val result = roomSettingsUseCase.saveInvitationSetting(
            roomId,
            state,
            code,
            needsAcceptance
        )

        if (result.isFailure) {
            throw RoomSettingsException(9)
        }

        return result.getOrThrow().let { state }.also {
            invitationLinkEnabled.postValue(it)
        }
    }

    /**
     * Returns the use case's Boolean; muted is not updated here.
     */
    suspend fun setRoomMuteState(state: Boolean): Boolean {
        if (!networkAvailabilityChecker.isAvailable) {
            throw RoomSettingsException(1)
        }

        return roomSettingsUseCase.saveMuteSetting(roomId, state).getOrThrow()
    }

    suspend fun setRoomNotificationTrigger(trigger: PushNotificationTrigger) {
        if (!networkAvailabilityChecker.isAvailable) {
            throw RoomSettingsException(1)
        }

        roomSettingsUseCase.saveNotificationSetting(roomId, trigger).getOrThrow()
    }

    /**
     * Passes the room object loaded at construction rather than roomId.
     */
    suspend fun toggleRoomPinState() {
        if (!networkAvailabilityChecker.isAvailable) {
            throw RoomSettingsException(1)
        }

        stickRoomUseCase.execute(room)
    }

    suspend fun updateRoomPrivSetting(permission: RoomPermission): RoomPermission {
        if (!networkAvailabilityChecker.isAvailable) {
            throw RoomSettingsException(1)
        }

        return roomSettingsUseCase.savePermissionSetting(roomId, permission).getOrThrow()
    }
}
