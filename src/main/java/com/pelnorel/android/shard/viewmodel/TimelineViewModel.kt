package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.abtest.ABTesting
import com.pelnorel.android.domain.chat.GetChatByChatIdUseCase
import com.pelnorel.android.domain.chat.GetChatListByChatIdUseCase
import com.pelnorel.android.domain.developermode.ForceShowPushNotificationAppealUseCase
import com.pelnorel.android.domain.joinrequest.GetJoinRequestsUseCase
import com.pelnorel.android.domain.linkpreview.FetchLinkPreviewUseCase
import com.pelnorel.android.domain.linkpreview.LinkPreview
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.GroupChatOnboardingState
import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.MyChatOnboardingState
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.pushnotification.CompleteAnewPushNotificationAppealUseCase
import com.pelnorel.android.domain.pushnotification.NeedShowAnewPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.usecase.SaveDisplayPlayStoreReviewUseCase
import com.pelnorel.android.domain.service.room.RoomService
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.domain.usecase.BookmarkUseCase
import com.pelnorel.android.domain.usecase.DeleteDraftChatUseCase
import com.pelnorel.android.domain.usecase.FetchAdditionalUserInformationUseCase
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.GetDraftChatUseCaseImpl
import com.pelnorel.android.domain.usecase.GetInvitationLinkUseCase
import com.pelnorel.android.domain.usecase.GetRoomByIdUseCase
import com.pelnorel.android.domain.usecase.GetRoomUseCase
import com.pelnorel.android.domain.usecase.GetUserByIdUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.SetReactionUseCaseImpl
import com.pelnorel.android.domain.usecase.UnsetReactionUseCase
import com.pelnorel.android.domain.usecase.UpdateHasDraftMessageUseCase
import com.pelnorel.android.domain.usergrowth.CompleteReactionOnboardingUseCaseImpl
import com.pelnorel.android.domain.usergrowth.IsTargetReactionOnboardingUseCase
import com.pelnorel.android.domain.usergrowth.NeedShowReactionOnboardingUseCaseImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.common.permission.PermissionChecker
import com.pelnorel.android.feature.timeline.TimelineEffect
import com.pelnorel.android.feature.timeline.messageaction.MessageActionState
import com.pelnorel.android.feature.timeline.pushnotification.appeal.PushNotificationAppealAction
import com.pelnorel.android.feature.timeline.pushnotification.appeal.PushNotificationAppealUiState
import com.pelnorel.android.feature.timeline.reaction.onboarding.TimelineReactionOnboardingUiState
import com.pelnorel.android.feature.timeline.reaction.onboarding.dialog.TimelineReactionOnboardingUiAction
import com.pelnorel.android.repository.datasource.room.RoomDataStore
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.helper.MediaHelper
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.helper.PelnorelMessageFormatter
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.updater.PeriodicalUpdater
import com.pelnorel.android.shard.updater.PeriodicalUpdaterImpl
import com.pelnorel.android.domain.usecase.DeleteChatUseCase
import com.pelnorel.android.shard.usecase.EditChatUseCaseImpl
import com.pelnorel.android.shard.usecase.GetFileIdsUseCaseImpl
import com.pelnorel.android.shard.usecase.SaveDraftChatUseCaseImpl
import com.pelnorel.android.shard.usecase.SendChatUseCase
import com.pelnorel.android.shard.usecase.TimelineUseCase
import com.pelnorel.android.shard.usecase.TimelineUseCaseImpl
import com.pelnorel.android.shard.usecase.UpdateChatReadStatusUseCase
import com.pelnorel.android.shard.usecase.UploadFilesUseCaseImpl
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.tracker.generated.ReactionTracker
import com.pelnorel.android.tracker.generated.RemoteNotificationTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

/**
 * The room's timeline: the room, its messages page by page, the read position, sending, editing
 * and deleting messages, reactions, drafts and the onboarding and appeal states of the screen.
 * The room and the message to start from come from the intent extras ROOM_ID and CHAT_ID.
 */
@HiltViewModel
class TimelineViewModel @Inject constructor(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val trackingService: TrackingService,
    val tracker: Tracker,
    val tDUtils: TDUtils,
    val preferences: SharedPreferences,
    val networkAvailabilityChecker: NetworkAvailabilityChecker,
    val periodicalUpdater: PeriodicalUpdater,
    val roomService: RoomService,
    val userService: UserService,
    val roomDataStore: RoomDataStore,
    val pelnorelMessageFormatter: PelnorelMessageFormatter,
    val mediaHelper: MediaHelper,
    val apiService: ApiService,
    val timelineUseCase: TimelineUseCase,
    val getRoomByIdUseCase: GetRoomByIdUseCase,
    val getRoomUseCase: GetRoomUseCase,
    val getChatByChatIdUseCase: GetChatByChatIdUseCase,
    val getChatListByChatIdUseCase: GetChatListByChatIdUseCase,
    val fetchAdditionalUserInformationUseCase: FetchAdditionalUserInformationUseCase,
    val fetchLinkPreviewUseCase: FetchLinkPreviewUseCase,
    val getCurrentPlanUseCase: GetCurrentPlanUseCase,
    val bookmarkUseCase: BookmarkUseCase,
    val multiAccountUseCase: MultiAccountUseCase,
    val getUserByIdUseCase: GetUserByIdUseCase,
    val getJoinRequestsUseCase: GetJoinRequestsUseCase,
    val getInvitationLinkUseCase: GetInvitationLinkUseCase,
    val sendChatUseCase: SendChatUseCase,
    val editChatUseCase: EditChatUseCaseImpl,
    val deleteChatUseCase: DeleteChatUseCase,
    val updateChatReadStatusUseCase: UpdateChatReadStatusUseCase,
    val getDraftChatUseCase: GetDraftChatUseCaseImpl,
    val saveDraftChatUseCase: SaveDraftChatUseCaseImpl,
    val deleteDraftChatUseCase: DeleteDraftChatUseCase,
    val updateHasDraftMessageUseCase: UpdateHasDraftMessageUseCase,
    val saveDisplayPlayStoreReviewUseCase: SaveDisplayPlayStoreReviewUseCase,
    val setReactionUseCase: SetReactionUseCaseImpl,
    val unsetReactionUseCase: UnsetReactionUseCase,
    val uploadFilesUseCase: UploadFilesUseCaseImpl,
    val getFileIdsUseCase: GetFileIdsUseCaseImpl,
    val forceShowPushNotificationAppealUseCase: ForceShowPushNotificationAppealUseCase,
    val permissionChecker: PermissionChecker,
    val needShowAnewPushNotificationAppealUseCase: NeedShowAnewPushNotificationAppealUseCaseImpl,
    val completeAnewPushNotificationAppealUseCase: CompleteAnewPushNotificationAppealUseCase,
    val abTesting: ABTesting,
    val needShowReactionOnboardingUseCase: NeedShowReactionOnboardingUseCaseImpl,
    val isTargetReactionOnboardingUseCase: IsTargetReactionOnboardingUseCase,
    val completeReactionOnboardingUseCase: CompleteReactionOnboardingUseCaseImpl,
    val ioDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
) : AndroidViewModel(application) {

    /**
     * Thrown when the room of the timeline can not be had.
     */
    class TimelineException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

    val roomId: Long = savedStateHandle.get<Long>("ROOM_ID") ?: 0L

    /**
     * The message the timeline opens at; blank opens at the latest messages.
     */
    var sinceChatId: String = savedStateHandle.get<String>("CHAT_ID") ?: ""

    var room: Room = Room.EMPTY

    val appContext: Context by lazy(AppContextProvider(this))

    val timelineTracker = lazy(TimelineTrackerProvider(this))
    val fileUploadTrackerLazy = lazy(FileUploadTrackerProvider(this))
    val remoteNotificationTrackerLazy = lazy { RemoteNotificationTracker(trackingService) }
    val reactionTracker = lazy { ReactionTracker(trackingService) }

    var isTimelineOpened = false
    var isLoadingNewChats = false
    var isSinceChatIdBlank = sinceChatId.isBlank()
    var isRoomRefreshing = false
    var isUpdatePaused = false
    var isUnreadMarked = false

    /**
     * The live the user asked to join, and whether it is a voice-only live.
     */
    var liveId = ""
    var isVideoMuted = false

    /**
     * The newest message id the read position has been moved to.
     */
    var lastReadChatId = 0L

    /**
     * How many messages the timeline shows; the message limitation row is added only while it is
     * below the room's message count.
     */
    var chatCount = 0

    var uploadFileUri: Uri?
        get() = savedStateHandle.get<Uri>(KEY_UPLOAD_FILE_URI)
        set(value) {
            savedStateHandle[KEY_UPLOAD_FILE_URI] = value
        }

    val effectFlow = MutableSharedFlow<TimelineEffect>(extraBufferCapacity = 8)
    val effect: SharedFlow<TimelineEffect> = effectFlow.asSharedFlow()

    /**
     * Outcomes of the message actions (reply, quote, edit, delete...).
     */
    val onboardingEffects = MutableSharedFlow<MessageActionState>(extraBufferCapacity = 8)
    val messageActionState: SharedFlow<MessageActionState> = onboardingEffects.asSharedFlow()

    /**
     * Ids of messages whose bookmark changed, so their rows are drawn again.
     */
    val updateFlow = MutableSharedFlow<Set<String>>(extraBufferCapacity = 8)

    /**
     * A chat whose reactions changed; the screen copies them into its row and clears the value.
     */
    val commandLiveData = MutableLiveData<Chat?>()

    val pushNotificationAppealMutableState = MutableStateFlow(
        PushNotificationAppealUiState(PushNotificationAppealUiState.PushNotificationAppealDialogState.Hide)
    )
    val pushNotificationAppealState: StateFlow<PushNotificationAppealUiState> = pushNotificationAppealMutableState.asStateFlow()

    internal val reactionOnboardingMutableState = MutableStateFlow(
        TimelineReactionOnboardingUiState(TimelineReactionOnboardingUiState.ReactionOnboardingDialogState.Hide)
    )
    internal val reactionOnboardingState: StateFlow<TimelineReactionOnboardingUiState> = reactionOnboardingMutableState.asStateFlow()

    private val myChatOnboardingMutableState = MutableStateFlow(MyChatOnboardingState.HIDE)
    val myChatOnboardingState: StateFlow<MyChatOnboardingState> = myChatOnboardingMutableState.asStateFlow()

    private val groupChatOnboardingMutableState = MutableStateFlow(GroupChatOnboardingState.HIDE)
    val groupChatOnboardingState: StateFlow<GroupChatOnboardingState> = groupChatOnboardingMutableState.asStateFlow()

    private val uiMutableStateFlow = MutableStateFlow<TimelineUiState?>(null)
    val uiStateFlow: StateFlow<TimelineUiState?> = uiMutableStateFlow.asStateFlow()

    /**
     * The id of the message in edit mode; blank when no message is edited.
     */
    val editMessageId = MutableStateFlow("")

    fun getReactionTracker(): ReactionTracker = reactionTracker.value

    /**
     * Reads the room (stored first, else from the server), stores it and sets up the updater for
     * it. Throws TimelineException when there is no room.
     */
    suspend fun onCreate() {
        OnCreateFetchRoom(this, OnCreateAfterFetch(this)).run()
    }

    /**
     * Opens the timeline at sinceChatId (or the latest messages) and returns its messages.
     */
    suspend fun openTimeline(isMoveTimeline: Boolean): MessageMap {
        isLoadingNewChats = true
        try {
            val messages = timelineUseCase.openTimeline(room, sinceChatId, isMoveTimeline).getOrThrow()
            isSinceChatIdBlank = sinceChatId.isBlank()
            // The room is read again: opening the timeline stored its read state.
            room = getRoomByIdUseCase.execute(roomId).takeIf { it != Room.EMPTY } ?: room
            uiMutableStateFlow.value = TimelineUiState(room.readCount, room.unreadCount)
            isTimelineOpened = true
            updateOnboardingStates(messages)
            showReactionOnboardingDialogIfNeeded(messages)
            showPushNotificationAppealDialogIfNeeded()
            return messages
        } finally {
            isLoadingNewChats = false
        }
    }

    private fun updateOnboardingStates(messages: MessageMap) {
        // The onboarding row stands in for an empty my chat or group chat.
        val hasRealChats = messages.values.any { !it.isSystemMessage && !it.deleted }
        myChatOnboardingMutableState.value = when {
            !room.isMyChat() || hasRealChats -> MyChatOnboardingState.HIDE
            else -> MyChatOnboardingState.SHOW
        }
        groupChatOnboardingMutableState.value = when {
            !room.isGroup() || hasRealChats || !roomService.canDeleteRoom(room) -> GroupChatOnboardingState.HIDE
            else -> GroupChatOnboardingState.SHOW
        }
    }

    /**
     * The limitation row is shown when the plan hid older messages of this room and the timeline
     * shows fewer messages than the room has.
     */
    val hasLimitedMessages: Boolean
        get() = (timelineUseCase as TimelineUseCaseImpl).hasMore && chatCount < room.allChatCount

    suspend fun loadMore(chat: Chat): MessageMap = LoadMoreMessages(chat, this).run()

    suspend fun loadNew(chat: Chat): MessageMap = LoadNewMessages(chat, this).run()

    suspend fun loadOldChats(messageId: String): MessageMap =
        (timelineUseCase as TimelineUseCaseImpl).loadOldChats(room, messageId)

    suspend fun loadNewChats(messageId: String): MessageMap =
        (timelineUseCase as TimelineUseCaseImpl).loadNewChats(room, messageId)

    fun updateChatCount(count: Int) {
        chatCount = count
    }

    /**
     * Starts the periodic update of this room again, unless updates are paused.
     */
    fun refresh() {
        if (isUpdatePaused) return
        (periodicalUpdater as PeriodicalUpdaterImpl).restart(true)
    }

    fun stopUpdater() {
        (periodicalUpdater as PeriodicalUpdaterImpl).stop()
    }

    /**
     * Sends a new message; a stored draft of the room is removed when it succeeds.
     */
    suspend fun sendChat(message: String): Chat = withContext(ioDispatcher) {
        if (!networkAvailabilityChecker.isAvailable) throw SendEventException(1)
        sendChatUseCase.execute(roomId, message, true, false).getOrThrow()
    }

    /**
     * Saves the edit of a message.
     */
    suspend fun editChat(messageId: String, message: String): Chat = withContext(ioDispatcher) {
        if (!networkAvailabilityChecker.isAvailable) throw SendEventException(1)
        editChatUseCase.execute(messageId, message, true, roomId).getOrThrow()
    }

    /**
     * Ends a send or an edit: the edit mode and the pending draft are cleared.
     */
    fun finishSend() {
        editMessageId.value = ""
    }

    /**
     * A message was sent, so the store review prompt may be offered.
     */
    fun setDisplayReviewFlag() {
        saveDisplayPlayStoreReviewUseCase.execute()
    }

    /**
     * Keeps the text typed in the input as the room's draft, or clears the draft when it is blank.
     * Nothing is saved while a message is edited: the input then holds the edited message.
     */
    suspend fun saveDraftIfNeeded(draftText: String) {
        if (editMessageId.value.isNotBlank()) return
        saveDraftChat(draftText)
    }

    /**
     * The room's stored draft, or "" when there is none.
     */
    suspend fun getDraftChat(): String = getDraftChatUseCase.execute(roomId).message

    /**
     * Moves the room's read position to the message and returns the new read count.
     */
    suspend fun readChat(chatId: Long): Long {
        val updated = updateChatReadStatusUseCase.updateReadStatus(roomId, chatId.toString(), false).getOrThrow()
        room = updated
        lastReadChatId = chatId
        uiMutableStateFlow.value = TimelineUiState(updated.readCount, updated.unreadCount)
        return updated.readCount
    }

    /**
     * Ids of the files the message links that still exist in the room.
     */
    suspend fun getValidFileIds(chat: Chat): LongArray {
        val linked = FILE_PATTERN.findAll(chat.body).mapNotNull { it.groupValues[1].toLongOrNull() }.toSet()
        if (linked.isEmpty()) return LongArray(0)
        return getFileIdsUseCase.execute(roomId, "").filter { it in linked }.toLongArray()
    }

    suspend fun executeDeleteChat(chatId: String) {
        deleteChatUseCase.execute(chatId, roomId.toString()).getOrThrow()
    }

    /**
     * Deletes the message and then the files it links.
     */
    suspend fun deleteChatAndFile(chatId: String, fileIds: LongArray) {
        if (!networkAvailabilityChecker.isAvailable) throw SendEventException(1)
        executeDeleteChat(chatId)
        for (fileId in fileIds) {
            apiService.removeFile(fileId).getOrThrow()
        }
    }

    /**
     * The deleted messages of this room named by the event, or null when it names none.
     */
    suspend fun onDeleteChat(event: UpdateEvent): List<Chat>? {
        if (event.removedChatIdList.isEmpty()) return null
        return DeletedChatsLoader(this, ArrayList(event.removedChatIdList)).run()
            .filter { it.roomId == roomId }
    }

    /**
     * The edited messages of this room named by the event, by message id, or null when it names
     * none.
     */
    suspend fun onEditChat(event: UpdateEvent): Map<String, Chat>? {
        if (event.editedChatList.isEmpty()) return null
        val result = LinkedHashMap<String, Chat>()
        for (id in event.editedChatList) {
            val chat = getChatByChatIdUseCase.getChat(id.toString()) ?: continue
            if (chat.roomId == roomId) result[chat.messageId] = chat
        }
        return result.takeIf { it.isNotEmpty() }
    }

    /**
     * The new messages of this room in the event that the timeline does not show yet, or null when
     * there are none.
     */
    suspend fun onNewChat(event: UpdateEvent, currentMessageIds: List<String>): MessageMap? {
        if (!event.chatChanged && event.updateChatList.isEmpty()) return null
        val shown = currentMessageIds.toSet()
        val result = MessageMap()
        for ((id, message) in event.updateChatList) {
            val chat = message as? Chat ?: continue
            if (chat.roomId == roomId && id !in shown) result[id] = chat
        }
        if (result.isEmpty()) return null
        fetchAdditionalUserInformationUseCase.fetchAdditionalUserInformation(roomId, result.values.toList())
        return result
    }

    /**
     * Reads the room again when the event says it changed.
     */
    suspend fun onUpdateRoom(event: UpdateEvent) {
        if (!event.updateRoomList.contains(roomId)) return
        val updated = getRoomByIdUseCase.execute(roomId)
        if (updated == Room.EMPTY) throw TimelineException("Timeline information is nothing")
        room = updated
        isRoomRefreshing = roomService.hasOtherMembers(updated)
    }

    /**
     * How many people ask to join the room.
     */
    suspend fun getMemberRequestCount(): Int = getJoinRequestsUseCase.execute(roomId).size

    /**
     * The text shared to invite people into the room: the room name and its invitation link.
     */
    suspend fun getInvitationMessage(): String {
        val link = getInvitationLinkUseCase.execute(room.publicChatName).getOrThrow()
        return "${room.title}\n${link.url}"
    }

    fun fetchLinkPreview(links: List<Link>, callback: (Int, LinkPreview) -> Unit) {
        viewModelScope.launch {
            FetchLinkPreviewLambda(links, this@TimelineViewModel, callback).invoke(this)
        }
    }

    suspend fun getInsertLinkMessage(chat: Chat): String =
        InsertLinkMessageLambda(chat, this).invoke(viewModelScope)

    suspend fun getQuoteMessage(chat: Chat): String =
        QuoteMessageLambda(chat, this).invoke(viewModelScope)

    suspend fun onSelectReply(chat: Chat) {
        (tracker as TrackerImpl).tdUtils.trackActionWithRoom("timeline_tap_gridmenu_reply", roomId, null)
        val replyMessage = withContext(defaultDispatcher) {
            ReplyMessageLambda(chat, this@TimelineViewModel).invoke(this)
        }
        onboardingEffects.emit(MessageActionState.Reply(replyMessage))
    }

    suspend fun onSelectTask(chat: Chat) {
        (tracker as TrackerImpl).tdUtils.trackActionWithRoom("timeline_tap_gridmenu_task", roomId, null)
        val taskMessage = withContext(defaultDispatcher) {
            TaskMessageLambda(chat, this@TimelineViewModel).invoke(this)
        }
        onboardingEffects.emit(MessageActionState.Task(taskMessage))
    }

    /**
     * Marks the message and the ones after it unread.
     */
    suspend fun onSelectUnread(chat: Chat) {
        (tracker as TrackerImpl).tdUtils.trackActionWithRoom("timeline_tap_gridmenu_unread", roomId, null)
        if (!networkAvailabilityChecker.isAvailable) {
            onboardingEffects.emit(MessageActionState.Offline)
            return
        }
        val result = apiService.changeReadChat(roomId, chat.messageId, true)
        if (result.isSuccess) isUnreadMarked = true
        onboardingEffects.emit(MessageActionState.Unread(result.isSuccess, chat, result.exceptionOrNull()))
    }

    /**
     * Adds the reaction, or removes the user's reaction when it is of this type and
     * isDeleteIfExists is set.
     */
    fun toggleReaction(chatId: String, reactionType: ReactionType, isDeleteIfExists: Boolean) {
        viewModelScope.launch {
            if (!networkAvailabilityChecker.isAvailable) {
                effectFlow.emit(TimelineEffect.Offline)
                return@launch
            }
            val chat = getChatByChatIdUseCase.getChat(chatId) ?: return@launch
            val mine = chat.findReactionByAccount(multiAccountUseCase.getCurrentAccountId())
            if (isDeleteIfExists && mine?.type == reactionType.type) {
                UnsetReactionAction(this@TimelineViewModel, chatId).run()
            } else {
                setReaction(chatId, reactionType)
            }
        }
    }

    fun onTimelineReactionOnboardingAction(action: TimelineReactionOnboardingUiAction) {
        when (action) {
            TimelineReactionOnboardingUiAction.OnClickConfirm,
            TimelineReactionOnboardingUiAction.OnDismiss -> reactionOnboardingMutableState.value =
                TimelineReactionOnboardingUiState(TimelineReactionOnboardingUiState.ReactionOnboardingDialogState.Hide)
        }
        val event = if (action == TimelineReactionOnboardingUiAction.OnClickConfirm) {
            "reaction_onboarding_tap_ok"
        } else {
            "reaction_onboarding_dismiss"
        }
        (getReactionTracker().trackingService as TDTrackingService).trackEventWithValue(event, roomId, LinkedHashMap())
    }

    fun onPushNotificationAppealDialogAction(action: PushNotificationAppealAction) {
        viewModelScope.launch {
            PushNotificationAppealDialogActionHandler(action, this@TimelineViewModel).run()
        }
    }

    /**
     * A new file for the camera to write the photo to; it is kept so the result can find it.
     */
    fun createCapturedImageUri(): Uri? =
        (mediaHelper as MediaHelperImpl).createImageUri().also {
            uploadFileUri = it
        }

    /**
     * A new entry in the shared videos for the camera to record into, e.g. video_24-01-31-09-15-00.000.
     */
    fun createVideoUri(): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, "video_" + MediaHelper.formatter.format(LocalDateTime.now()))
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        }
        return (appContext.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("Can not create video uri")).also {
            uploadFileUri = it
        }
    }

    /**
     * Drops the file made for a capture that was cancelled.
     */
    fun deleteCapturedFile() {
        uploadFileUri?.let { uri ->
            runCatching { appContext.contentResolver.delete(uri, null, null) }
        }
        uploadFileUri = null
    }

    fun uploadRecordFile(file: MediaFile) {
        viewModelScope.launch {
            UploadRecordFileAction(this@TimelineViewModel, file).run()
        }
    }

    /**
     * A task was made from a message: updates start again.
     */
    suspend fun onTaskAddOrUpdate() {
        isUpdatePaused = false
        refresh()
    }

    companion object {
        private const val KEY_UPLOAD_FILE_URI = "UPLOAD_FILE_URI"
        private val FILE_PATTERN = Regex("\\[download:(\\d+)\\]")

        /**
         * Asks the screen for the reaction menu of the message, or for the limit dialog when the
         * message already has the most reactions allowed.
         */
        suspend fun showReactionMenuDialog(chat: Chat, viewModel: TimelineViewModel) {
            // The limit is the one the reaction types response stored in the app's preferences.
            val maxReactionCount = viewModel.preferences.getInt("max_reaction_types", 0)
            if (maxReactionCount > 0 && chat.getReactions(true).size >= maxReactionCount) {
                viewModel.effectFlow.emit(TimelineEffect.ShowReactionLimitDialog(chat, maxReactionCount))
            } else {
                viewModel.effectFlow.emit(TimelineEffect.ShowReactionMenuDialog(chat))
            }
        }
    }
}
