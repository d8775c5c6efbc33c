/*
 * User and profile data access. Suspend calls fetch, read, save and update users and profiles.
 * fetchUserById and getUserByPelnorelId instead return Flows without suspending. Profile updates
 * return Results, while getters return users directly.
 */
package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.shard.data.repository.UserRepositoryImpl
import java.io.File
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun fetchProfile(userId: Long): Result<User>
    /**
     * Returns a Flow of User, whereas getUserById suspends and returns one User.
     */
    fun fetchUserById(userId: Long): Flow<User>
    /**
     * The Result carries no users, whereas getByIds returns them as an ArrayList.
     */
    suspend fun fetchUsersById(ids: Set<Long>): Result<Unit>
    suspend fun getByIds(ids: Collection<Long>): ArrayList<User>
    /**
     * roomMemberIds are Strings, while the other id parameters in this interface are Longs.
     */
    suspend fun getKeywords(
        keywords: String,
        includeTerminated: Boolean,
        roomMemberIds: List<String>,
    ): ArrayList<User>
    suspend fun getMentions(
        ids: List<Long>,
        myId: Long,
        isContact: Boolean,
    ): List<User>
    suspend fun getMentionsByMembers(room: Room, isContact: Boolean): ArrayList<User>
    suspend fun getProfile(user: User): Result<Profile>
    suspend fun getUserById(userId: Long): User
    fun getUserByPelnorelId(pelnorelId: String): Flow<User>
    suspend fun getUserIds(): Set<Long>
    /**
     * ids may be null.
     */
    suspend fun replaceUserIds(ids: Collection<Long>?)
    suspend fun saveUser(user: User)
    suspend fun saveUsers(users: ArrayList<User>)
    suspend fun updateProfile(profile: Profile): Result<Unit>
    /**
     * Avatar and cover updates each take a Profile.Scope together with the image File.
     */
    suspend fun updateProfileAvatar(scope: Profile.Scope, file: File): Result<Unit>
    suspend fun updateProfileCover(scope: Profile.Scope, file: File): Result<Unit>

    suspend fun getUsers(forceUpdate: Boolean = true) =
        (this as UserRepositoryImpl).getMentions(emptyList(), 0L, forceUpdate)
}
