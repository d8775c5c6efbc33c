/*
 * Loads the room for the saved `ROOM_ID`, parses its members, and builds the candidate list for a
 * mention picker. `initializeRoom` must succeed before `getContactListItems` is called, because it
 * assigns the `lateinit` room, the parsed members and `showToAll`. It also publishes three flags
 * to observers through LiveData: load error, visibility of the to-all entry, and visibility of the
 * direct-chat mention guide. When the room is a direct chat, it records whether that guide was
 * shown.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.directchat.CloseMentionGuideMessageUseCase
import com.pelnorel.android.domain.directchat.NeedDirectChatGuideMessageUseCase
import com.pelnorel.android.domain.model.MemberListItem
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.ToAllMemberListItem
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.model.UserMemberListItem
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.domain.usecase.GetMentionsByMembersUserCase
import com.pelnorel.android.domain.usecase.GetRoomByIdUseCase
import com.pelnorel.android.domain.usecase.GetRoomUseCase
import com.pelnorel.android.domain.usecase.GetUserByIdUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usergrowth.GetDirectChatGuideABTestUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.log.MentionMemberTrack.GuideStatus
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.tracker.generated.MentionMemberTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

class MentionMembersViewModel(
    private val getRoomUseCase: GetRoomUseCase,
    internal val userService: UserService,
    private val savedStateHandle: SavedStateHandle,
    private val multiAccountUseCase: MultiAccountUseCase,
    private val needDirectChatGuideMessageUseCase: NeedDirectChatGuideMessageUseCase,
    internal val closeMentionGuideMessageUseCase: CloseMentionGuideMessageUseCase,
    private val getDirectChatGuideABTestUseCase: GetDirectChatGuideABTestUseCase,
    private val getRoomByIdUseCase: GetRoomByIdUseCase,
    private val getUserByIdUseCase: GetUserByIdUseCase,
    private val getMentionsByMembersUseCase: GetMentionsByMembersUserCase,
    internal val tracker: Tracker,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    trackingService: TrackingService,
) : ViewModel() {
    private val mentionMemberTracker: MentionMemberTracker = MentionMemberTracker(trackingService)
    val hasError: MutableLiveData<Boolean> = MutableLiveData(false)
    val toAllVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    val guideVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    private lateinit var room: Room
    /**
     * Stays null until `initializeRoom` succeeds, and then `getContactListItems` yields no member
     * entries.
     */
    private var members: JsonObject? = null
    /**
     * Set by `initializeRoom` to true when there are at least three parsed members. It is public
     * and writable, so a caller can override it before building the list.
     */
    var showToAll = false

    suspend fun getContactListItems(): List<MemberListItem> =
        withContext(dispatcher) {
            val memberList: MutableList<MemberListItem> =
                if (members == null) {
                    mutableListOf()
                } else {
                    // With zero or one parsed member, the list holds only the current account's
                    // own user, looked up by id, and the mentions query is skipped.
                    when (members!!.size) {
                        0, 1 -> {
                            val currentAccountUser =
                                getUserByIdUseCase.execute(multiAccountUseCase.getCurrentAccountId())
                            mutableListOf<MemberListItem>(UserMemberListItem(currentAccountUser))
                        }

                        else -> {
                            // Reads the `lateinit` room. That is only reached when members is
                            // non-null, and members is assigned right after room in
                            // `initializeRoom`.
                            getMentionsByMembersUseCase
                                .execute(room, isDisplayToAllCandidate = true).map<User, MemberListItem> {
                                    UserMemberListItem(it)
                                }.toMutableList()
                        }
                    }
                }

            if (showToAll) {
                // The to-all entry always goes first. For example, four members give `[ToAll,
                // user1, user2, user3, user4]`.
                memberList.add(0, ToAllMemberListItem)
            }

            memberList
        }

    fun getRoomId(): Long {
        // Falls back to 0 when the key is absent.
        return savedStateHandle["ROOM_ID"] ?: 0L
    }

    suspend fun initializeRoom(): Boolean {
        return runCatching {
            // Tries the first lookup, and only if it yields `Room.EMPTY` falls back to
            // `getRoomUseCase`. A failure there is thrown by `getOrThrow`, caught by
            // `runCatching`, logged, and turned into `hasError = true` with a false result.
            var room = getRoomByIdUseCase.execute(getRoomId())

            if (room == Room.EMPTY) {
                room = getRoomUseCase.execute(getRoomId()).getOrThrow()
            }

            if (room == Room.EMPTY) {
                // This return leaves `initializeRoom` directly from the inline lambda, so an empty
                // room yields false without setting `hasError`.
                return false
            }

            this.room = room
            this.members = room.parseMembers()
            // For example, three members give true and two give false.
            this.showToAll = members!!.size >= 3
            toAllVisible.value = showToAll
            // The guide shows only in a direct chat whose first guide-requirement result asks for
            // the mention guide while the A/B test is enabled. A null result counts as false.
            guideVisible.value =
                if (!room.isDirectChat()) false else
                    needDirectChatGuideMessageUseCase.executeFirstOrNull()?.let {
                        it.needMentionGuide && getDirectChatGuideABTestUseCase.isDirectChatGuideEnabled()
                    } == true
            // Must follow the `guideVisible` assignment, since the tracker reads that value.
            trackMentionGuideShown(room)
        }.onFailure {
            logger.logWithError(TAG, it, shouldRecord = false)
            hasError.value = true
        }
            .map { true }
            .getOrDefault(false)
    }

    fun isExternal(): Boolean {
        return savedStateHandle["EXTERNAL"] ?: false
    }

    fun trackMentionGuideShown(room: Room) {
        if (!room.isDirectChat()) return
        // Reports the guide status only for direct chats, reading the flag set in
        // `initializeRoom`.
        val status = if (guideVisible.value == true) GuideStatus.SHOW else GuideStatus.HIDE
        mentionMemberTracker.trackTimelineShowMentionGuide(status)
    }

    companion object {
        private const val TAG = "MentionMembersViewModel"
    }
}
