/*
 * Loads a room and its mentionable members, then exposes them filtered by a search query.
 * fetchUsers needs roomId set first. It stores the member list and room, and searchUsers filters
 * that list. A query given before loading finishes is kept and run again once members arrive.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.usecase.GetMentionsByMembersUserCaseImpl
import com.pelnorel.android.domain.usecase.GetRoomByIdUseCaseImpl
import com.pelnorel.android.shard.LocaleProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * CwLiveで使用するための、ルームメンバーの取得に対応したアットメンバーセレクトViewModel
 */
class CwLiveMemberSelectViewModel(
    private val localeProvider: LocaleProviderImpl,
    private val getRoomByIdUseCase: GetRoomByIdUseCaseImpl,
    private val getMentionsByMembersUserCase: GetMentionsByMembersUserCaseImpl,
) : ViewModel() {
    /**
     * Read only when fetchUsers runs, so it must be set before that call.
     */
    var roomId: Long = 0

    private var query: String? = null

    private var members: List<User> = emptyList()

    private val mutableRoom: MutableStateFlow<Room?> = MutableStateFlow(null)
    /**
     * The initial null is filtered out, so collectors see nothing until a room has loaded.
     */
    val room = mutableRoom.filterNotNull()

    private val mutableUsers: MutableStateFlow<List<User>> = MutableStateFlow(emptyList())
    val users: Flow<List<User>> = mutableUsers

    fun fetchUsers() {
        viewModelScope.launch {
            getRoomByIdUseCase.execute(roomId).also { room ->
                members = getMentionsByMembersUserCase.execute(room, true)
                mutableRoom.emit(room)
                val currentQuery = query
                if (currentQuery != null) {
                    // Clearing query first keeps the duplicate check in searchUsers from returning
                    // early on the same text.
                    query = null
                    searchUsers(currentQuery)
                } else {
                    mutableUsers.emit(members)
                }
            }
        }
    }

    fun searchUsers(query: String) {
        if (query == this.query) {
            return
        }
        this.query = query
        viewModelScope.launch {
            val locale = localeProvider.locale
            // The query is matched literally as a substring of the name or organization
            val regExp = Regex((".*" + Regex.escape(query.lowercase(locale)) + ".*"))
            // Filters whatever members holds right now, which is empty before loading ends. For
            // example, the query "Ab" lowercases to "ab" and matches a user named "Tabby" or an
            // organization containing "lab".
            members.filter { user ->
                regExp.containsMatchIn(user.name.lowercase(locale)) ||
                    regExp.containsMatchIn(user.organization.lowercase(locale))
            }.also {
                mutableUsers.emit(it)
            }
        }
    }
}
