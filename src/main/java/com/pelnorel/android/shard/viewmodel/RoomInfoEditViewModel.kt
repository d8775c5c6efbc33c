/*
 * Holds the editable name, description and icon of one room, seeded once from the room loaded by
 * id and kept under SavedStateHandle keys. The setters write to saved-state flows. Derived
 * StateFlows compare those edits with the loaded room to drive the screen's labels and edit
 * checks. roomInfoUpdate validates the edits, converts member roles and the chosen icon into
 * request values, and hands them to the update use case. A second group of members gives the
 * screen property-style access to the same state, and its room property can load the room
 * synchronously on first read.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.net.toFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.core.Constants
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.coroutines.MutableSavedStateFlow
import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomInfoIcon
import com.pelnorel.android.domain.usecase.GetRoomByIdUseCaseImpl
import com.pelnorel.android.domain.usecase.RoomInfoEditUseCaseImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
import com.pelnorel.android.shard.domainservice.MediaFileUriService
import com.pelnorel.android.shard.error.RoomEditException
import com.pelnorel.android.shard.helper.MediaHelper
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.tracker.generated.RoomInfoEditTracker
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

class RoomInfoEditViewModel internal constructor(
    private val useCase: RoomInfoEditUseCaseImpl,
    internal val savedStateHandle: SavedStateHandle,
    internal val mediaFileUriService: MediaFileUriService,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    internal val tracker: Tracker,
    private val logger: Logger,
    internal val mediaHelper: MediaHelper,
    internal val roomService: RoomServiceImpl,
    private val getRoomByIdUseCase: GetRoomByIdUseCaseImpl,
    application: Application,
    trackingService: TrackingService
) : AndroidViewModel(application) {

    val appContext: Context by lazy { getApplication<Application>().applicationContext }

    /**
     * Null until initRoom stores the loaded room. roomFlow drops that null, so every flow combined
     * with it keeps its initial value until a room exists.
     */
    private val roomState = MutableStateFlow<Room?>(null)
    private val roomFlow = roomState.filterNotNull()

    /**
     * Null until initRoom seeds it. roomInfoUpdate reports a null icon type as ROOM_NOT_FOUND.
     */
    private val roomIconTypeState: MutableSavedStateFlow<RoomIconType?> =
        MutableSavedStateFlow(savedStateHandle, "ROOM_ICON_TYPE", null)

    private val roomIconTypeFlow = roomIconTypeState.flow.asStateFlow()

    private val roomNameState = MutableSavedStateFlow(savedStateHandle, "ROOM_NAME", "")

    private val roomNameFlow = roomNameState.flow.asStateFlow()

    val hasRoomName =
        roomNameFlow
            .map {
                // isNotEmpty counts a name of only spaces as present, while roomInfoUpdate rejects
                // blank names.
                it.isNotEmpty()
            }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val roomDescriptionState =
        MutableSavedStateFlow(savedStateHandle, "ROOM_DESCRIPTION", "")

    internal val roomDescriptionFlow = roomDescriptionState.flow.asStateFlow()

    val roomDescriptionTitle =
        combine(roomDescriptionFlow, roomFlow) { description, room ->
            when (description) {
                // Equality with the loaded description picks the title. If the room holds "abc",
                // an edit back to "abc" restores edit_description, while "abd" gives
                // changed_description.
                room.description -> R.string.edit_description
                else -> R.string.changed_description
            }
        }
            .map {
                appContext.getString(it)
            }.stateIn(viewModelScope, SharingStarted.Eagerly, appContext.getString(R.string.edit_description))

    val hasDescription =
        roomDescriptionFlow
            .map {
                // Whitespace-only text counts as no description.
                it.isNotBlank()
            }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isEdited =
        combine(roomIconTypeFlow, roomNameFlow, roomDescriptionFlow, roomFlow) { iconType, roomName, description, room ->
            when {
                // A PresetIcon with the same URL as the room's icon still counts as edited,
                // because data classes of different subtypes are never equal.
                iconType != RoomIconType.Default(room.iconUrl) -> true
                roomName != room.name -> true
                description != room.description -> true
                else -> false
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    internal val roomInfoEditTracker = RoomInfoEditTracker(trackingService)

    init {
        viewModelScope.launch {
            initRoom()
        }
    }

    private suspend fun initRoom() {
        // A missing ROOM_ID falls back to -1L, which is still passed to the use case.
        val roomId = savedStateHandle.get<Long>("ROOM_ID") ?: -1L
        val room = getRoomByIdUseCase.execute(roomId)
        // The room is published before seeding, so the derived flows see the room and the seeded
        // values in two steps.
        roomState.value = room
        // The saved state is only seeded from the room once, so restored edits survive recreation
        if (savedStateHandle.get<Any>("ROOM_INITIALIZED") == null) {
            roomIconTypeState.update { RoomIconType.Default(room.iconUrl) }
            roomNameState.update { room.name }
            roomDescriptionState.update { room.description }
            // Marks seeding as done. Later runs, including the one triggered by the room property,
            // only refresh roomState.
            savedStateHandle["ROOM_INITIALIZED"] = true
        }
    }

    fun editedDescription(data: Intent) {
        // A missing extra becomes an empty description. Surrounding whitespace is trimmed before
        // storing.
        val description = data.getStringExtra("description")?.trim() ?: ""
        roomDescriptionState.update {
            description
        }
    }

    fun editedRoomName(roomName: String) {
        roomNameState.update {
            roomName
        }
    }

    fun onPhotoSelected(uri: Uri) {
        roomIconTypeState.update {
            RoomIconType.Photo(uri)
        }
    }

    fun onPresetIconSelected(iconUrl: String) {
        roomIconTypeState.update {
            RoomIconType.PresetIcon(iconUrl)
        }
    }

    suspend fun roomInfoUpdate() {
        // Checks run in a fixed order (offline, then blank name, then missing room), and the first
        // one that fails throws a RoomEditException with its code.
        if (!networkAvailabilityChecker.isAvailable) {
            throw RoomEditException(RoomEditException.ErrorCode.OFFLINE)
        }
        if (roomNameFlow.value.isBlank()) {
            throw RoomEditException(RoomEditException.ErrorCode.BLANK_NAME)
        }
        val room = roomState.value ?: throw RoomEditException(RoomEditException.ErrorCode.ROOM_NOT_FOUND)
        val authorities =
            HashMap<Long, Authority>().apply {
                // Roles are read only when the members JSON is non-blank. Each value is read as a
                // JSON long and mapped to an Authority, and NONE entries are dropped before the
                // map is reduced to Authority values.
                if (room.membersJsonString.isNotBlank()) {
                    room.members.roles.forEach { (key, value) ->
                        this[key.toLong()] = Authority.fromValue(value.jsonPrimitive.long)
                    }
                }
            }.filterValues {
                it != Authority.NONE
            }.mapValues {
                it.value.value
            }
        val roomIconType = roomIconTypeFlow.value
        // Default and PresetIcon both send the preset name stored by onSelectPresetIcon, or an
        // empty name if none was chosen. Photo sends the file behind the URI, and toFile accepts
        // only file: scheme URIs.
        val iconInfo =
            when (roomIconType) {
                is RoomIconType.Default, is RoomIconType.PresetIcon ->
                    RoomInfoIcon.PresetIcon(savedStateHandle.get<String>("SELECTED_ICON_NAME") ?: "")

                is RoomIconType.Photo ->
                    RoomInfoIcon.FileIcon(roomIconType.imageUri.toFile())

                else ->
                    throw RoomEditException(RoomEditException.ErrorCode.ROOM_NOT_FOUND)
            }
        val fixedRoomName = roomNameFlow.value
        val fixedRoomDescription = roomDescriptionFlow.value
        // Member ids go back to string keys and authority values to Int. The entries are copied
        // into a LinkedHashMap in the HashMap's iteration order.
        useCase.update(room, fixedRoomName, fixedRoomDescription, LinkedHashMap(authorities.entries.associate { it.key.toString() to it.value.toInt() }), iconInfo)
    }

    @Parcelize
    data class PelnorelLiveEventInfo(
        val liveId: String,
        val roomId: Long,
        val videoMuted: Boolean,
    ) : Parcelable {
        /**
         * Audio-only exactly when video is muted.
         */
        val isAudio: Boolean get() = videoMuted
    }

    // RoomInfoEditActivity's names for the state above.
    val context: Context get() = appContext

    /** Loaded on first read (the screen checks it in onCreate), seeding the edit state as initRoom does. */
    val room: Room by lazy {
        // runBlocking holds the calling thread until the room is loaded. Because init also
        // launches initRoom, whichever run comes second skips seeding.
        runBlocking { initRoom() }
        // Falls back to Room.EMPTY if loading left no room.
        roomState.value ?: Room.EMPTY
    }

    var roomName: String
        get() = roomNameFlow.value
        set(value) = editedRoomName(value)

    var description: String
        get() = roomDescriptionFlow.value
        set(value) = roomDescriptionState.update { value }

    /**
     * In this class, only onSelectPresetIcon sets these flags, and nothing here resets them.
     */
    var isChanged = false
    var isIconChanged = false

    /** Where the camera writes; kept in the saved state so a recreated screen still finds it. */
    var captureUri: Uri?
        get() = savedStateHandle.get<Uri>("FILE_URI")
        set(value) { savedStateHandle["FILE_URI"] = value }

    /**
     * Computed once, on first access, from the loaded room's name; reading room here may block.
     * None of the setters in this class update it.
     */
    val isSaveEnabled by lazy { MutableStateFlow(room.name.isNotBlank()) }
    /**
     * A fixed starting label, separate from roomDescriptionTitle, and never changed in this class.
     */
    val descriptionLabel = MutableStateFlow(appContext.getString(R.string.edit_description))

    var liveId = ""
    /**
     * Picks the audio or video join event in onStartCwLive.
     */
    var isVoice = false

    fun onRoomNameChanged(roomName: String) = editedRoomName(roomName)

    fun onDescriptionEdited(data: Intent) = editedDescription(data)

    fun setSelectedPhotoUri(iconUrl: String) = onPresetIconSelected(iconUrl)

    /** The preset dialog's result: the tapped index into Constants.keys. */
    fun onSelectPresetIcon(bundle: Bundle) {
        // A missing index defaults to 0, the first key.
        val presetName = Constants.keys[bundle.getInt("PRESET_ICON_INDEX", 0)]
        // Stored so roomInfoUpdate can send the preset name. The built URL goes into the icon
        // state for display and for the isEdited comparison.
        savedStateHandle["SELECTED_ICON_NAME"] = presetName
        onPresetIconSelected(roomService.buildIconUrl(presetName))
        isChanged = true
        isIconChanged = true
    }

    suspend fun save() = roomInfoUpdate()

    fun onStartCwLive() {
        // Reading room may trigger the blocking first load.
        tracker.tdUtils.sendRoomEvent(room.roomId, if (isVoice) "live_join_audio_call" else "live_join_video_call")
    }

    companion object {
    }

    /**
     * Default is the room's current icon, PresetIcon a chosen preset URL and Photo a picked image.
     * Each subtype is Parcelable so it can live in SavedStateHandle.
     */
    sealed class RoomIconType : Parcelable {
        @Parcelize
        data class PresetIcon(
            val iconUrl: String,
        ) : RoomIconType()

        @Parcelize
        data class Photo(
            val imageUri: Uri,
        ) : RoomIconType()

        @Parcelize
        data class Default(
            val iconUrl: String,
        ) : RoomIconType()
    }
}
