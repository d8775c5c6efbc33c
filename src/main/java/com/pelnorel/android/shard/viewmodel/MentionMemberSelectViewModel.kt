/*
 * Loads the room named by the saved "ROOM_ID" and builds the list of members that can be
 * mentioned, sometimes headed by a to-all entry. initializeRoom must run first: it sets room,
 * parses members and decides showToAllItem, and both list methods then read that shared state on
 * the IO dispatcher. The filtered list keeps users whose name, organization, department, nickname
 * or pelnorelId contains the lowercased query. With zero or one member, both lists hold only the
 * current account.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.MemberListItem
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.ToAllMemberListItem
import com.pelnorel.android.domain.model.UserMemberListItem
import com.pelnorel.android.domain.usecase.GetMentionsByMembersUserCase
import com.pelnorel.android.domain.usecase.GetRoomByIdUseCase
import com.pelnorel.android.domain.usecase.GetRoomUseCase
import com.pelnorel.android.domain.usecase.GetUserByIdUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.util.TDUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

class MentionMemberSelectViewModel(
    private val getRoomUseCase: GetRoomUseCase,
    private val getRoomByIdUseCase: GetRoomByIdUseCase,
    private val getUserByIdUseCase: GetUserByIdUseCase,
    private val getMentionsByMembersUseCase: GetMentionsByMembersUserCase,
    internal val savedStateHandle: SavedStateHandle,
    private val multiAccountUseCase: MultiAccountUseCase,
    internal val tracker: Tracker,
    private val logger: Logger,
    internal val tdUtils: TDUtils,
    private val localeProvider: LocaleProvider,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Set when the room can not be read; the layout then shows the empty view instead of the list.
     */
    @JvmField
    val isError = MutableLiveData(false)

    /**
     * Whether anyone is selected, so the done button can be tapped.
     */
    @JvmField
    val isLoadingState = MutableLiveData(false)
    /**
     * Assigned only by initializeRoom; isMember reads it and throws if called before that.
     */
    internal lateinit var room: Room
    /**
     * Stays null until initializeRoom parses it, and both list methods return an empty list while
     * it is null.
     */
    private var members: JsonObject? = null
    internal var showToAllItem = false

    companion object {
        private const val TAG = "MentionMemberSelectViewModel"
    }

    /**
     * Returns true only when a non-empty room was loaded and its members parsed. An empty room
     * returns false without setting isError, while any thrown error is logged, sets isError and
     * returns false.
     */
    suspend fun initializeRoom(): Boolean{
        try {
            // Fall back to fetching the room when it is not available by id
            var loadedRoom = getRoomByIdUseCase.execute(roomId)
            if (loadedRoom == Room.EMPTY) {
                // getOrThrow turns a failed result into an exception handled by the catch below.
                loadedRoom = getRoomUseCase.execute(roomId).getOrThrow()
            }
            room = loadedRoom
            if (room == Room.EMPTY) {
                return false
            }
            members = room.parseMembers()
            // Two members give false and three give true, so the to-all entry needs at least three
            // members.
            showToAllItem = members!!.size >= 3

            return true
        } catch (throwable: Throwable) {
            logger.logWithError(TAG, throwable)
            isError.value = true

            return false
        }
    }

    /**
     * A missing key yields 0L.
     */
    val roomId: Long
        get() = savedStateHandle.get<Long>("ROOM_ID") ?: 0L

    /**
     * Whether the current account is among the room's members.
     */
    fun isMember(): Boolean = room.parseMembers().containsKey(multiAccountUseCase.getCurrentAccountId().toString())

    suspend fun getContactListItems(): List<MemberListItem> = withContext(ioDispatcher) {
        val result: MutableList<MemberListItem> = if (members == null) {
            ArrayList()
        } else when (members!!.size) {
            // Zero or one member skips the mention lookup and lists only the current account,
            // fetched by its id.
            0, 1 -> {
                val account = getUserByIdUseCase.execute(multiAccountUseCase.getCurrentAccountId())
                mutableListOf(UserMemberListItem(account))
            }
            else  -> getMentionsByMembersUseCase.execute(room, true).asSequence()
                .map { user -> UserMemberListItem(user) as MemberListItem }
                .toMutableList()
        }

        if (showToAllItem) {
            // Index 0 puts the to-all entry at the head of the list.
            result.add(0, ToAllMemberListItem)
        }

        result
    }

    suspend fun getContactListItems(sequence: CharSequence): List<MemberListItem> = withContext(ioDispatcher) {
        val locale = localeProvider.locale
        val query = sequence.toString().lowercase(locale)
        // Escaping makes characters such as "." in the query match literally, and the surrounding
        // .* turns the full-string match into a contains check, so "an" matches "hanna".
        val regex = ".*${Regex.escape(query)}.*".toRegex()

        val result: MutableList<MemberListItem> = if (members == null) {
            ArrayList()
        } else if (members!!.size == 0 || members!!.size == 1) {
            val account = getUserByIdUseCase.execute(multiAccountUseCase.getCurrentAccountId())
            mutableListOf(UserMemberListItem(account))
        } else {
            getMentionsByMembersUseCase.execute(room, true).asSequence()
                .filter { user ->
                    regex.matches(user.name.lowercase(locale)) ||
                            regex.matches(user.organization.lowercase(locale)) ||
                            regex.matches(user.department.lowercase(locale)) ||
                            regex.matches(user.nickname.lowercase(locale)) ||
                            regex.matches(user.pelnorelId.lowercase(locale))
                }
                .map { user -> UserMemberListItem(user) as MemberListItem }
                .toMutableList()
        }

        // This decision uses only the blank query, not showToAllItem, so an empty search adds the
        // to-all entry whatever the member count.
        if (sequence.isBlank()) {
            result.add(0, ToAllMemberListItem)
        }

        result
    }
}
