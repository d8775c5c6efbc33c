/*
 * Reads and writes users through UserDataStore and converts between the stored record and the
 * domain User with the UserMapper companion functions. The single-user lookups write a found
 * record back through add when the domain user passes isNotEmpty. When nothing is found,
 * findUserById, findUserByIdString and findUserByPelnorelId return a user from
 * CanceledUserProvider instead. The list lookups turn numeric IDs into strings or Longs before
 * querying, map each row to the domain model and return a new ArrayList.
 */
package com.pelnorel.android.repository.datasource.user

import android.content.ContentValues
import com.pelnorel.android.datasource.local.datastore.UserDataStoreImpl
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.shard.domainservice.CanceledUserProviderImpl
import kotlinx.serialization.json.JsonObject

class UserDaoImpl(
    internal val userDataStore: UserDataStore,
    private val UserMapper: UserMapper,
    private val canceledUserProvider: CanceledUserProvider,
) : UserDao {

    /**
     * Register a list of users in the database
     * @param [users] list users
     */
    fun saveUsers(users: ArrayList<User>) {
        // Drops users failing isNotEmpty, and the early return means the store is not called when
        // none remain.
        val validUsers = users.filter { it.isNotEmpty() }
        if (validUsers.isEmpty()) return
        (userDataStore as UserDataStoreImpl).addAll(ArrayList(validUsers.map {
            com.pelnorel.android.repository.datasource.user.UserMapper.toEntity(
                it
            )
        }))
    }

    /**
     * Get and get user information by pelnorelId
     * @param [pelnorelId]
     * @return [User]
     */
    fun findUserByPelnorelId(pelnorelId: String): User {
        // The write-back and the fallback decide different cases: a found user failing isNotEmpty
        // is still returned, just not re-saved.
        val user = (userDataStore as UserDataStoreImpl).getByPelnorelId(pelnorelId)
            ?.let { com.pelnorel.android.repository.datasource.user.UserMapper.toDomain(it) }
            ?.let {
                if (it.isNotEmpty()) {
                    (userDataStore as UserDataStoreImpl).add(com.pelnorel.android.repository.datasource.user.UserMapper.toEntity(it))
                }
                it
            }
        // The canceled user replaces only a null store result, so callers always get a non-null
        // User.
        return user ?: (canceledUserProvider as CanceledUserProviderImpl).createCanceledUser()
    }

    /**
     * Get and get user information
     * @param [id]
     * @return [User]
     */
    override fun findUserById(id: Long): User {
        // Delegates to the string lookup because the store keys users by string ID.
        return findUserByIdString(id.toString())
    }

    /**
     * Get and get user information
     * @param [id]
     * @return [User]
     */
    fun findUserByIdString(id: String): User {
        val user = (userDataStore as UserDataStoreImpl).getById(id)
            ?.let { com.pelnorel.android.repository.datasource.user.UserMapper.toDomain(it) }
            ?.let {
                if (it.isNotEmpty()) {
                    (userDataStore as UserDataStoreImpl).add(com.pelnorel.android.repository.datasource.user.UserMapper.toEntity(it))
                }
                it
            }
        return user ?: (canceledUserProvider as CanceledUserProviderImpl).createCanceledUser()
    }

    /**
     * Get the user list from the list of user_id
     * @param [userIds]
     * @return [ArrayList]
     */
    fun findUsersByIds(userIds: Collection<Number>): ArrayList<User> {
        // Each Number is truncated through toLong before becoming a string, so 12 and 12.9 both
        // query "12".
        return findUsersByIdList(userIds.map { it.toLong().toString() })
    }

    /**
     * Get the user list from the list of user_id
     * @param [userIds]
     * @return [ArrayList]
     */
    fun findUsersByIdList(userIds: Collection<String>): ArrayList<User> {
        return when {
            // Short-circuits an empty ID collection without querying the store.
            userIds.isEmpty() -> arrayListOf()
            else -> arrayListOf<User>().apply {
                (userDataStore as UserDataStoreImpl).getByIds(userIds).forEach {
                    com.pelnorel.android.repository.datasource.user.UserMapper.toDomain(it)
                        .let { user -> add(user) }
                }
            }
        }
    }

    /**
     * Get users list matching 'keyword'
     * @param [keyword]
     * @param [isIncludeMine]
     * @param [includeIds]
     * @param [userId]
     * @return [ArrayList]
     */
    override fun searchUsers(
        keyword: String,
        isIncludeMine: Boolean,
        includeIds: List<String>,
        userId: Long,
    ): ArrayList<User> {
        // With isIncludeMine true, userId is passed as the store's excludeIds argument; otherwise
        // that list is empty. Each includeIds entry is parsed with toLong, so a non-numeric string
        // throws NumberFormatException. The hasDirectChat argument is always true.
        val users = if (isIncludeMine) {
            (userDataStore as UserDataStoreImpl).getKeywordUsers(keyword, listOf(userId), includeIds.map { it.toLong() }, true)
        } else {
            (userDataStore as UserDataStoreImpl).getKeywordUsers(keyword, listOf(), includeIds.map { it.toLong() }, true)
        }

        return arrayListOf<User>().apply {
            users.forEach {
                com.pelnorel.android.repository.datasource.user.UserMapper.toDomain(
                    it
                ).let { user -> add(user) }
            }
        }
    }

    /**
     * Get the user list from the mention string
     * @param [withIds]
     * @param [hasLimit]
     * @param [roomId]
     * @return [List]
     */
    fun findUsersWithIds(withIds: List<Long>, hasLimit: Boolean, roomId: Long): List<User> {
        // hasLimit is passed as the store's isSplit flag and roomId as its offset.
        return arrayListOf<User>().apply {
            (userDataStore as UserDataStoreImpl).getMentionUsers(withIds, hasLimit, roomId).forEach {
                com.pelnorel.android.repository.datasource.user.UserMapper.toDomain(
                    it
                ).let { user -> add(user) }
            }
        }
    }

    /**
     * Get the user list from the user_id list in members
     * @param [roomId]
     * @param [members]
     * @param [isDm]
     * @return [ArrayList]
     */
    fun getUsersFromMembers(roomId: Long, members: JsonObject, isDm: Boolean): ArrayList<User> {
        // The keys of members are taken as user IDs, and the set is copied so the JSON object is
        // left unchanged.
        val userIds = members.keys.toMutableSet().apply {
            // For keys {"5","9"}: a DM with roomId 9 leaves {"5"}, while a non-DM with roomId 7
            // gives {"5","9","7"}.
            if (isDm) remove(roomId.toString()) else add(roomId.toString())
        }
        return when {
            // The set can be empty only in the DM case, when the one key removed was roomId.
            userIds.isEmpty() -> arrayListOf()
            else -> arrayListOf<User>().apply {
                (userDataStore as UserDataStoreImpl).getMentionUsers(userIds.map { it.toLong() }, true, 0).forEach {
                    com.pelnorel.android.repository.datasource.user.UserMapper.toDomain(
                        it
                    ).let { user -> add(user) }
                }
            }
        }
    }

    /**
     * Get and get user information
     * @param [userId]
     * @return [User]
     */
    override fun findUserByIdOrNull(userId: Long): User? {
        // Same lookup and write-back as findUserByIdString, but returns null instead of a canceled
        // user when nothing is stored.
        return (userDataStore as UserDataStoreImpl).getById(userId.toString())
            ?.let { com.pelnorel.android.repository.datasource.user.UserMapper.toDomain(it) }
            ?.let {
                if (it.isNotEmpty()) {
                    (userDataStore as UserDataStoreImpl).add(com.pelnorel.android.repository.datasource.user.UserMapper.toEntity(it))
                }
                it
            }
    }

    /**
     * The id goes to getDefaultUsers as its exclude list.
     */
    override fun findUsersById(id: Long): ArrayList<User> {
        return arrayListOf<User>().apply {
            (userDataStore as UserDataStoreImpl).getDefaultUsers(listOf(id)).forEach {
                com.pelnorel.android.repository.datasource.user.UserMapper.toDomain(
                    it
                ).let { user -> add(user) }
            }
        }
    }

    /**
     * Returns the stored records unmapped, and convert turns any single one of them into the
     * domain model.
     */
    fun getHasNotDirectChats(): ArrayList<com.pelnorel.android.repository.datasource.user.User> =
        (userDataStore as UserDataStoreImpl).getHasNotDirectChats()

    fun convert(user: com.pelnorel.android.repository.datasource.user.User): User =
        com.pelnorel.android.repository.datasource.user.UserMapper.toDomain(user)

    fun updateHasDirectChat(userIds: Collection<Number>, hasDm: Boolean) {
        // The flag is stored as 1 or 0 in the hasDirectChat column, and IDs are deduplicated by
        // toSet before the bulk update.
        val cv = ContentValues()
        cv.put("hasDirectChat", if (hasDm) 1 else 0)

        (userDataStore as UserDataStoreImpl).updateAllByIds(cv, userIds.map { it.toLong().toString() }.toSet())
    }

}
