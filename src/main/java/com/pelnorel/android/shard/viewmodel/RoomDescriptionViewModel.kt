/*
 * Backs a room description screen. The room ID comes from the saved state under "ROOM_ID".
 * fetchRoom asks the use case to load that room, then copies fields of the loaded room into
 * private state flows that the screen reads through read-only views. descriptionLiveData and
 * getInvitationMessage build display text from the same shared room flow. Until fetchRoom runs,
 * those flows hold their defaults: empty strings and false.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.service.room.RoomService
import com.pelnorel.android.domain.usecase.RoomDescriptionUseCase
import com.pelnorel.android.domain.usecase.RoomDescriptionUseCaseImpl
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
import com.pelnorel.android.shard.domainservice.InvitationLinkProvider
import com.pelnorel.android.shard.domainservice.InvitationLinkProviderImpl
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCase
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCaseImpl
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The concrete implementations come in through the constructor, but the room service, link
 * provider and user use case are kept as their interface types.
 */
class RoomDescriptionViewModel internal constructor(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    roomDescriptionUseCase: RoomDescriptionUseCaseImpl,
    roomService: RoomServiceImpl,
    invitationLinkProvider: InvitationLinkProviderImpl,
    getCurrentUserUseCase: GetCurrentUserUseCaseImpl,
    val tracker: Tracker
) : AndroidViewModel(application) {

    /**
     * This class only reads it, through isAudio.
     */
    internal var initialized = false

    internal val roomDescriptionUseCase: RoomDescriptionUseCaseImpl = roomDescriptionUseCase
    val roomService: RoomService = roomService
    val invitationLinkProvider: InvitationLinkProvider = invitationLinkProvider
    val getCurrentUserUseCase: GetCurrentUserUseCase = getCurrentUserUseCase

    /**
     * Shares the use case's roomState, so any fetch through that use case updates this flow too.
     */
    val roomFlow: StateFlow<Room> = roomDescriptionUseCase.roomState.asStateFlow()

    private val roomNameState = MutableStateFlow("")
    val roomName: StateFlow<String> = roomNameState.asStateFlow()

    // Emits the room-ID tip text each time the room changes
    val descriptionLiveData = roomFlow
            .map {
                // The tip shows the ID from the saved state, not from the emitted room, so it
                // changes only when the saved ID does.
                context.getString(R.string.chatroom_id_tip, getRoomId())
            }.asLiveData()

    private val introductionState = MutableStateFlow("")
    val introduction: StateFlow<String> = introductionState.asStateFlow()

    private val descriptionState = MutableStateFlow("")
    val description: StateFlow<String> = descriptionState.asStateFlow()

    private val hasDescriptionState = MutableStateFlow(false)
    val hasDescription: StateFlow<Boolean> = hasDescriptionState.asStateFlow()

    internal val canInviteState = MutableStateFlow(false)
    val canInvite: StateFlow<Boolean> = canInviteState.asStateFlow()

    internal val isReadOnlyState = MutableStateFlow(false)
    val isReadOnly: StateFlow<Boolean> = isReadOnlyState.asStateFlow()

    var descriptionText = ""

    // The screen's and RoomDescriptionListener's names: descriptionText and initialized keep the
    // started live's id and whether it is a voice call until the permissions are granted.
    @get:JvmName("roomIdValue")
    val roomId: Long get() = getRoomId()
    val room: StateFlow<Room> get() = roomFlow
    /**
     * Returns initialized as is.
     */
    val isAudio: Boolean get() = initialized

    /**
     * Lazy, so the application context is taken on first use.
     */
    private val contextLazy = lazy { getApplication<Application>().applicationContext }
    internal val context by contextLazy

    suspend fun fetchRoom() {
        val roomId = getRoomId()
        // This relies on fetch having updated roomState by the time it returns, since the next
        // line reads the value synchronously.
        roomDescriptionUseCase.fetch(roomId)
        val room = roomFlow.value
        // Needs both conditions: an admin of a read-only room gets false.
        canInviteState.value = roomService.isCurrentUserAdmin(room) && !room.isReadOnly
        isReadOnlyState.value = room.isReadOnly
        // isNotBlank makes a whitespace-only description count as none.
        hasDescriptionState.value = room.description.isNotBlank()
        roomNameState.value = room.name
        introductionState.value = room.iconUrl
        descriptionState.value = room.description
    }

    suspend fun getInvitationMessage(): String {
        val currentUser = getCurrentUserUseCase.getCurrentUser()
        // A non-blank organization chooses the template that includes the company name. Both
        // branches read roomFlow.value at call time.
        return if (currentUser.organization.isNotBlank()) {
            context.getString(
                R.string.invite_group_chat_share_message_with_company_name,
                currentUser.organization,
                currentUser.name,
                roomFlow.value.name,
                invitationLinkProvider.buildInvitationLink(roomFlow.value)
            )
        } else {
            context.getString(
                R.string.invite_group_chat_share_message,
                currentUser.name,
                roomFlow.value.name,
                invitationLinkProvider.buildInvitationLink(roomFlow.value)
            )
        }
    }

    fun getRoomId(): Long {
        // A missing key gives 0L, and fetchRoom then passes that 0 to fetch unchanged.
        return savedStateHandle.get<Long>("ROOM_ID") ?: 0L
    }
}
