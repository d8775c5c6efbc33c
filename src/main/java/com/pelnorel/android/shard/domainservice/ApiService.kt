/*
 * Declares the server API as a single interface of suspend functions, grouped into tasks, chats
 * and reactions, bookmarks, rooms, files, contacts and users, profile and account, settings and
 * push notifications, live calls, and onboarding. Because the functions are suspend, callers must
 * run them from a coroutine or another suspend function, and they read success or failure from the
 * returned kotlin Result. The interface holds no state and imposes no call order of its own. It
 * also nests the data classes that some calls answer: a per-device push setting with holiday and
 * off-time parts, and RoomInfo, the bundle that the two room-loading calls share.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.contact.invite.InviteContactResult
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.CheckMaintenance
import com.pelnorel.android.domain.model.CreateCallPushSubscription
import com.pelnorel.android.domain.model.CreateMobilePushSubscription
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.domain.model.InvitationLink
import com.pelnorel.android.domain.model.LimitedMessage
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.domain.model.PushNotificationSetting
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomInfoIcon
import com.pelnorel.android.domain.model.RoomPermission
import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.repository.datasource.account.MessageLimitationData
import com.pelnorel.android.repository.datasource.bookmark.BookmarkListResponse
import com.pelnorel.android.repository.datasource.bookmark.UnbrowsableBookmarkResponse
import com.pelnorel.android.repository.datasource.chat.ChatListResponse
import com.pelnorel.android.repository.datasource.chat.reaction.ReactionTypesResponse
import com.pelnorel.android.repository.datasource.contact.SearchContactResponse
import com.pelnorel.android.repository.datasource.ftux.FtuxStatusResponse
import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestInviteResponse
import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestTargetResponse
import com.pelnorel.android.repository.datasource.ftux.simpleinvitation.SimpleInvitationInviteResponse
import com.pelnorel.android.repository.datasource.ftux.usagesurvey.Answer
import com.pelnorel.android.repository.datasource.ftux.usagesurvey.UsageSurveyQuestionResponse
import com.pelnorel.android.repository.datasource.privacypolicy.PrivacyPolicyStatusResponse
import com.pelnorel.android.repository.datasource.searchmessage.SearchMessageResponse
import com.pelnorel.android.repository.datasource.setting.pushnotification.PushNotificationSettingResponse as RawPushNotificationSettingResponse
import com.pelnorel.android.repository.datasource.task.MyTaskResponse
import com.pelnorel.android.repository.datasource.user.UserResponse
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthResponse
import com.pelnorel.android.shard.model.IdToken
import com.pelnorel.android.shard.model.MediaFile
import kotlinx.serialization.json.JsonObject
import java.io.File
import java.time.LocalTime

/**
 * The gateway commands as suspend calls; every call answers a Result.
 */
interface ApiService {
    /**
     * This is the push setting as answered for one device. The holiday, off-time and display parts
     * are nullable, so a caller must handle null for each. It is a separate type from the imported
     * raw response, which is renamed RawPushNotificationSettingResponse because the simple names
     * would clash.
     */
    data class PushNotificationSettingResponse(
        val deviceId: String,
        val notificationTrigger: String,
        val holidaySetting: HolidaySetting?,
        val offTimeSetting: OffTimeSetting?,
        val msgDisplaySetting: Boolean?
    )

    /**
     * Holds an enabled switch and a list of flags. The type fixes no length for holidays, so check
     * its size before indexing.
     */
    data class HolidaySetting(
        val enabled: Boolean,
        val holidays: List<Boolean>
    )
    /**
     * The times carry no date, and nothing requires startTime to be before endTime, so a span
     * across midnight such as 22:00 to 07:00 can be represented.
     */
    data class OffTimeSetting(
        val enabled: Boolean,
        val startTime: LocalTime,
        val endTime: LocalTime
    )
    /**
     * Only chats is required; the other collections may be null.
     */
    data class RoomInfo(
        val chats: MessageMap,
        val tasks: List<Task>?,
        val files: List<CwFile>?,
        val bookMarks: Set<String>?,
        val limitedMessageList: List<LimitedMessage>?
    )

    // Tasks
    suspend fun addTask(roomId: Long, task: String, assign: List<Number>, limitTime: Long, limit: String?): Result<Unit>
    /**
     * Unlike addTask, which answers Unit, this answers the resulting Task. limitType may be null.
     */
    suspend fun editTask(accountId: Long, messageId: String, tasks: String, limit: Long, limitType: String?): Result<Task>
    suspend fun toggleTask(taskId: String, to: Boolean): Result<Unit>
    suspend fun deleteTask(taskId: String): Result<Unit>
    suspend fun getMyTasks(): Result<MyTaskResponse>

    // Chats and reactions
    suspend fun sendChat(accountId: Long, roomId: Long, message: String, notify: Boolean, shouldOmitNotify: Boolean): Result<Chat>
    suspend fun editChat(accountId: Long, roomId: Long, messageId: String, message: String, omitNotify: Boolean, updateTime: Long): Result<Chat>
    suspend fun deleteChat(chat: Chat): Result<Unit>
    /**
     * Newer messages come back as a MessageMap, while loadOldChats answers a ChatListResponse, so
     * the two directions are read differently. Both anchor ids may be null.
     */
    suspend fun loadNewChats(roomId: Long, toId: String?): Result<MessageMap>
    suspend fun loadOldChats(roomId: Long, fromId: String?): Result<ChatListResponse>
    suspend fun changeReadChat(roomId: Long, readToID: String?, isUnRead: Boolean): Result<Long>
    /**
     * Answers the same RoomInfo type as getRoomInfoForRoom and takes the same
     * isConstructInitializeRequestParam flag, so any change to RoomInfo affects both calls.
     */
    suspend fun jumpMessage(room: Room, messageId: String, isConstructInitializeRequestParam: Boolean): Result<RoomInfo>
    suspend fun searchMessage(keyword: String, roomId: Long?): Result<SearchMessageResponse>
    suspend fun setReaction(roomId: Long, messageId: String, reactionType: String): Result<Unit>
    suspend fun unsetReaction(roomId: Long, messageId: String): Result<Unit>
    suspend fun getReactionTypes(): Result<ReactionTypesResponse>
    suspend fun getMessageLimitation(): Result<MessageLimitationData>

    // Bookmarks
    suspend fun addBookmark(roomId: Long, messageId: String): Result<Unit>
    suspend fun deleteBookmark(roomId: Long, messageId: String): Result<Unit>
    /**
     * Bookmark paging uses two different cursors: the latest page is keyed by a createdAt Long and
     * older pages by a nullable startKey string. Both answer BookmarkListResponse.
     */
    suspend fun loadMyLatestBookmarkMessages(createdAt: Long): Result<BookmarkListResponse>
    suspend fun loadMyOldBookmarkMessages(startKey: String?): Result<BookmarkListResponse>
    suspend fun loadMyUnbrowsableBookmarkMessages(): Result<UnbrowsableBookmarkResponse>

    // Rooms
    suspend fun createRoom(name: String, description: String, icon: File, role: Map<String, Any>): Result<Long>
    /**
     * Both room-creation calls answer the new room's id as a Long. This one names a preset icon
     * instead of taking a File, and both require non-null role values.
     */
    suspend fun createRoomPreSetIcon(name: String, description: String, preset: String, role: Map<String, Any>): Result<Long>
    /**
     * Unlike the create calls, this one accepts null role values.
     */
    suspend fun updateRoom(roomId: Long, name: String, description: String, role: Map<String, Any?>, icon: RoomInfoIcon): Result<Unit>
    suspend fun updateRoomDescription(roomId: Long, description: String): Result<Unit>
    suspend fun deleteRoom(roomId: Long): Result<Unit>
    suspend fun leaveFromRoom(roomId: Long): Result<Unit>
    suspend fun stickRoom(roomId: Long, stick: Boolean): Result<Unit>
    /**
     * The three room reads answer different shapes: this one a Room, getRoomInfoForRoom a RoomInfo
     * bundle, and getMultipleRoomsInfo a Set of Room.
     */
    suspend fun getRoomInfo(roomId: Long, accountId: Long): Result<Room>
    suspend fun getRoomInfoForRoom(room: Room, selfAccountId: Long, selfName: String, isConstructInitializeRequestParam: Boolean): Result<RoomInfo>
    /**
     * Ids go in as strings, unlike the Long ids used elsewhere, and the rooms come back as a Set,
     * whose type promises no order matching the input.
     */
    suspend fun getMultipleRoomsInfo(roomIds: Set<String>, accountId: Long): Result<Set<Room>>
    suspend fun setRoomMuteSetting(roomId: Long, enable: Boolean): Result<Boolean>
    suspend fun setRoomPermission(roomId: Long, permission: RoomPermission): Result<RoomPermission>
    suspend fun saveRoomSetting(roomId: Long, description: String, linkCode: String, isPublic: Boolean, allowAutomaticApproval: Boolean): Result<Boolean>
    suspend fun existLinkInvitation(linkName: String): Result<Boolean>
    suspend fun getInvitationLinkInfo(linkCode: String): Result<InvitationLink>
    suspend fun joinPublicRoom(roomId: Long): Result<Boolean>
    /**
     * Accepting needs a role string and Long ids, while rejecting takes List<Number> and no role.
     */
    suspend fun acceptRequestToGroupChat(roomId: Long, accountIds: List<Long>, role: String): Result<Unit>
    suspend fun rejectRequestToGroupChat(roomId: Long, accountIds: List<Number>): Result<Unit>
    suspend fun requestStartDirectChat(accountId: Long, stick: Boolean): Result<Long>

    // Files
    suspend fun getFileInfo(fileId: Long, roomId: Long?): Result<CwFile>
    suspend fun removeFile(fileId: Long): Result<Unit>
    /**
     * Answers a CwFile.PreSignedUrl rather than a full CwFile. contentType may be null.
     */
    suspend fun mobileDownloadFileInfo(fileId: Long, contentType: String?, isCloudStorage: Boolean): Result<CwFile.PreSignedUrl>
    /**
     * Each MediaFile comes back paired with a JsonObject, so every answer can be matched to its
     * file without relying on list position.
     */
    suspend fun preUploadFiles(roomId: Long, files: List<MediaFile>): Result<List<Pair<MediaFile, JsonObject>>>

    // Contacts and users
    suspend fun searchContact(keyword: String): Result<SearchContactResponse>
    suspend fun requestContact(aid: Long): Result<Unit>
    suspend fun acceptContact(contactRequestAccountId: Long): Result<Unit>
    suspend fun rejectContact(aid: Long): Result<Unit>
    suspend fun cancelContactRequest(aid: Long): Result<Unit>
    suspend fun deleteContact(accountId: Long): Result<Unit>
    suspend fun inviteContact(emails: List<String>): Result<InviteContactResult>
    /**
     * A success may carry null, so a caller has to handle four outcomes: true, false, null, or
     * failure.
     */
    suspend fun checkExternalContactLimit(accountId: Long): Result<Boolean?>
    /**
     * Takes a Set, so an id cannot be sent twice, and answers a List of UserResponse.
     */
    suspend fun getUsersById(aids: Set<Long>): Result<List<UserResponse>>
    suspend fun getDetailAccountInfoByUserId(userId: Long): Result<UserResponse>
    suspend fun getDetailAccountInfoByPelnorelId(pelnorelId: String): Result<UserResponse>

    // Profile and account
    suspend fun getProfile(user: User): Result<Profile>
    suspend fun updateProfile(profile: Profile): Result<Unit>
    suspend fun setProfileAvatar(scope: Profile.Scope, file: File): Result<Unit>
    suspend fun setProfileCover(scope: Profile.Scope, file: File): Result<Unit>
    suspend fun generatePelnorelId(): Result<PelnorelId>
    suspend fun existPelnorelId(value: String): Result<Boolean>
    suspend fun getNonce(): Result<String>
    suspend fun preRegisterByIdToken(token: IdToken): Result<String>
    suspend fun checkMaintenance(): Result<CheckMaintenance>
    suspend fun sendFeedback(message: String, info: String): Result<Unit>
    suspend fun getPrivacyPolicyStatus(): Result<PrivacyPolicyStatusResponse>
    suspend fun confirmPrivacyPolicy(version: String): Result<Unit>

    // Settings and push notifications
    suspend fun getMailNotificationSetting(): Result<Boolean>
    suspend fun setMailNotificationSetting(isOn: Boolean): Result<Boolean>
    /**
     * Answers the raw response type, whereas getDevicePushNotificationSetting answers the nested
     * PushNotificationSettingResponse.
     */
    suspend fun getPushNotificationSetting(deviceId: String): Result<RawPushNotificationSettingResponse>
    suspend fun getDevicePushNotificationSetting(deviceId: String): Result<PushNotificationSettingResponse>
    /**
     * Each of these four setters answers a full nested PushNotificationSettingResponse rather than
     * only the part it changes.
     */
    suspend fun setPushNotificationTriggerSetting(deviceId: String, trigger: PushNotificationTrigger): Result<PushNotificationSettingResponse>
    /**
     * The domain HolidaySetting is written out in full because, inside this interface, the bare
     * name resolves to the nested ApiService.HolidaySetting. The same applies to OffTimeSetting in
     * the next call.
     */
    suspend fun setPushNotificationHolidaySetting(deviceId: String, holidaySetting: com.pelnorel.android.domain.model.HolidaySetting): Result<PushNotificationSettingResponse>
    suspend fun setPushNotificationOffTimeSetting(deviceId: String, offTimeSetting: com.pelnorel.android.domain.model.OffTimeSetting): Result<PushNotificationSettingResponse>
    suspend fun setPushNotificationDisplaySetting(deviceId: String, enabled: Boolean): Result<PushNotificationSettingResponse>
    /**
     * The argument order differs between this getter (roomId, deviceId) and the setter below
     * (deviceId, roomId, trigger). The Long and String types stop a swapped call from compiling.
     */
    suspend fun getPushNotificationTriggerSettingByGroupChat(roomId: Long, deviceId: String): Result<PushNotificationTrigger>
    suspend fun setPushNotificationTriggerSettingByGroupChat(deviceId: String, roomId: Long, trigger: PushNotificationTrigger): Result<Unit>
    suspend fun migratePushNotificationSetting(currentDeviceNotificationSetting: PushNotificationSetting, selectDeviceId: String): Result<PushNotificationSetting>
    /**
     * deviceId may be null here, while both stop calls take a non-null String id and answer a
     * String.
     */
    suspend fun createMobilePushSubscription(uuid: String, pushToken: String, deviceId: String?): Result<CreateMobilePushSubscription>
    /**
     * Both sync calls take the whole list of account ids together with the uuid and the token.
     */
    suspend fun syncMobilePushSubscription(accounts: List<Long>, uuid: String, pushToken: String): Result<Unit>
    suspend fun stopMobilePushSubscription(deviceId: String): Result<String>
    suspend fun createCallPushSubscription(uuid: String, token: String): Result<CreateCallPushSubscription>
    suspend fun syncCallPushSubscription(accounts: List<Long>, uuid: String, token: String): Result<Unit>
    suspend fun stopCallPushSubscription(subscriptionId: String): Result<String>

    // Live calls
    suspend fun startPelnorelLive(roomId: Long, aidList: List<Long>, isNewLive: Boolean): Result<CwLiveStart>
    suspend fun fetchPelnorelLive(liveId: String, videoMuted: Boolean): Result<CwLiveStart>
    /**
     * Takes a CwLiveStart, such as one answered by startPelnorelLive or fetchPelnorelLive, and
     * answers a CwLiveStart.
     */
    suspend fun fetchPelnorelLiveLimit(roomId: Long, start: CwLiveStart): Result<CwLiveStart>
    suspend fun receivePelnorelLiveCall(scopeId: String): Result<Unit>

    // Onboarding and growth
    suspend fun getFtuxStatus(): Result<FtuxStatusResponse>
    suspend fun finishFtux(): Result<Unit>
    suspend fun completeFtuxStep(stepKey: String): Result<Unit>
    suspend fun getFtuxSurveyQuestion(lang: String): Result<UsageSurveyQuestionResponse>
    /**
     * Declared with ArrayList rather than List, so a caller holding a read-only List must copy it
     * into an ArrayList first.
     */
    suspend fun sendFtuxSurveyQuestion(answers: ArrayList<Answer>): Result<Unit>
    suspend fun getContactSuggest(): Result<ContactSuggestTargetResponse>
    suspend fun sendContactSuggestRequest(accountIds: List<Long>): Result<ContactSuggestInviteResponse>
    suspend fun sendFtuxContactInviteRequest(contacts: List<String>): Result<SimpleInvitationInviteResponse>
    suspend fun getUserGrowth(): Result<UserGrowthResponse>
    /**
     * platform is passed as a plain string, and the type does not restrict its values.
     */
    suspend fun completeOneTimeEvent(eventKey: String, platform: String): Result<Unit>
}
