/*
 * Declares user operations: suspend fetches, searches, profile updates and photo or icon uploads,
 * plus two non-suspending Flows that observe a user by id or by name. Room member lists come back
 * as ArrayList<User>.
 */
package com.pelnorel.android.shard.domain.repository

import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.model.User
import java.io.File
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    /**
     * Returning Any? leaves callers with no typed result from the sync.
     */
    suspend fun syncRoomUsers(room: Room): Any?
    suspend fun fetchUser(userId: Long): User?
    suspend fun updateProfile(profile: Profile): Result<Unit>
    suspend fun searchUsersByName(term: String, exceptIdList: ArrayList<String?>): Result<List<User>>
    suspend fun fetchUserProfile(user: User): Result<Profile>
    suspend fun uploadProfilePhoto(scope: Profile.Scope, photoFile: File): Result<Unit>
    suspend fun uploadProfileIcon(scope: Profile.Scope, photoFile: File): Result<Unit>
    /**
     * This Flow emits non-null Users, unlike observeUser, whose Flow can emit null.
     */
    fun observeUserByName(name: String): Flow<User>
    suspend fun deleteUser(userId: Long): Result<Unit>
    fun observeUser(userId: Long): Flow<User?>

    /**
     * ルームのユーザーリストを取得する
     * @param roomId ルームID
     * @param memberIds　メンバーIDリスト
     */
    suspend fun fetchRoomUsers(roomId: Long, memberIds: List<String?> = emptyList<String>(), forceFetch: Boolean = true): ArrayList<User>

    /**
     * 指定したユーザーIDのリストを取得する
     * @param memberIds　メンバーIDリスト
     */
    suspend fun fetchUsersByIds(memberIds: Collection<String?>): ArrayList<User>
}
