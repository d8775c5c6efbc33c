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
    private val savedStateHandle: SavedStateHandle,
    private val multiAccountUseCase: MultiAccountUseCase,
    internal val tracker: Tracker,
    private val logger: Logger,
    private val tdUtils: TDUtils,
    private val localeProvider: LocaleProvider,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val errorState = MutableLiveData(false)

    private val loadingState = MutableLiveData(false)
    private lateinit var room: Room
    private var members: JsonObject? = null
    private var showToAllItem = false

    companion object {
        private const val TAG = "MentionMemberSelectViewModel"
    }

    /**
     * Returns true only when a non-empty room was loaded. Call it before either
     * getContactListItems, since they read the room and its members set here.
     */
    suspend fun initializeRoom(): Boolean{
        try {
            // Fall back to fetching the room when it is not available by id
            var loadedRoom = getRoomByIdUseCase.execute(getRoomId())
            // Room.EMPTY from the by-id lookup triggers a fetch. getOrThrow throws on failure,
            // which the catch turns into errorState = true.
            if (loadedRoom == Room.EMPTY) {
                loadedRoom = getRoomUseCase.execute(getRoomId()).getOrThrow()
            }
            room = loadedRoom
            // A fetched room can still be EMPTY. That returns false without setting errorState,
            // and members stays null, so both list calls return an empty list.
            if (room == Room.EMPTY) {
                return false
            }
            members = room.getMembers()
            // The to-all entry needs at least three members, e.g. 3 shows it and 2 does not.
            showToAllItem = members!!.content.size >= 3

            return true
        } catch (throwable: Throwable) {
            logger.logWithError(TAG, throwable)
            errorState.value = true

            return false
        }
    }

    /**
     * A missing ROOM_ID is read as 0.
     */
    private fun getRoomId(): Long = savedStateHandle.get<Long>("ROOM_ID") ?: 0L

    suspend fun getContactListItems(): List<MemberListItem> = withContext(ioDispatcher) {
        val result: MutableList<MemberListItem> = if (members == null) {
            ArrayList()
        } else when (members!!.content.size) {
            // With zero or one member, the list holds only the current account and no mention
            // lookup runs.
            0, 1 -> {
                val account = getUserByIdUseCase.execute(multiAccountUseCase.getCurrentAccountId())
                mutableListOf(UserMemberListItem(account))
            }
            else  -> getMentionsByMembersUseCase.execute(room, true).asSequence()
                .map { user -> UserMemberListItem(user) as MemberListItem }
                .toMutableList()
        }

        if (showToAllItem) {
            result.add(0, ToAllMemberListItem)
        }

        result
    }

    suspend fun getContactListItems(sequence: CharSequence): List<MemberListItem> = withContext(ioDispatcher) {
        val locale = localeProvider.locale
        // Query and fields are lowercased with the same locale, so matching ignores case.
        val query = sequence.toString().toLowerCase(locale)
        // matches() must cover the whole field, so .* on both sides lets the query sit anywhere in
        // it.
        val regex = ".*$query.*".toRegex()

        val result: MutableList<MemberListItem> = if (members == null) {
            ArrayList()
        } else if (members!!.content.size == 0 || members!!.content.size == 1) {
            val account = getUserByIdUseCase.execute(multiAccountUseCase.getCurrentAccountId())
            mutableListOf(UserMemberListItem(account))
        } else {
            getMentionsByMembersUseCase.execute(room, true).asSequence()
                .filter { user ->
                    regex.matches(user.name.toLowerCase(locale)) ||
                            regex.matches(user.organization.toLowerCase(locale)) ||
                            regex.matches(user.department.toLowerCase(locale)) ||
                            regex.matches(user.nickname.toLowerCase(locale)) ||
                            regex.matches(user.pelnorelID.toLowerCase(locale))
                }
                .map { user -> UserMemberListItem(user) as MemberListItem }
                .toMutableList()
        }

        // Here the to-all entry depends only on a blank query, not on showToAllItem.
        if (sequence.isBlank()) {
            result.add(0, ToAllMemberListItem)
        }

        result
    }
}
