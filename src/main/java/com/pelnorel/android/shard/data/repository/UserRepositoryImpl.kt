/*
 * Keeps user records in a local store reached through userDao and refreshes them from the server
 * through apiService. After a local save it republishes counts of contact and non-contact users.
 * The flow lookups first emit the stored user, if there is one, and then fetch the remote copy.
 * They either merge the remote copy into the stored object or save it as new, and emit the result.
 * When a stored user's avatar changes, three bitmap caches drop their entries for that user. Most
 * store work runs on the injected dispatcher, but saveUser, saveUsers and updateContactCount run
 * on the caller's context.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.datasource.local.contact.ContactCountDataSourceImpl
import com.pelnorel.android.datasource.local.datastore.UserDataStoreImpl
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.repository.datasource.contact.ContactCount
import com.pelnorel.android.repository.datasource.contact.ContactCountDataSource
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxIconBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxIconBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheServiceImpl
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.domainservice.CanceledUserProviderImpl
import com.pelnorel.android.shard.domainservice.ContactCountService
import com.pelnorel.android.shard.domainservice.ContactCountServiceImpl
import com.pelnorel.android.shard.model.mapper.UserMapperImpl
import com.pelnorel.android.core.ext.requireSuccessValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Several dependencies typed as interfaces are cast to their Impl classes inside the methods, so
 * each must actually be that class or the cast throws ClassCastException at the point of use.
 */
class UserRepositoryImpl(
    val userDao: UserDaoImpl,
    val apiService: ApiService,
    val syntaxIconBitmapCacheService: SyntaxIconBitmapCacheService,
    val syntaxReplyBitmapCacheService: SyntaxReplyBitmapCacheService,
    val syntaxMentionBitmapCacheService: SyntaxMentionBitmapCacheService,
    val contactCountDataSource: ContactCountDataSource,
    val accountRepository: AccountRepository,
    val userMapper: UserMapperImpl,
    val canceledUserProvider: CanceledUserProviderImpl,
    val dispatcher: CoroutineDispatcher,
    private val contactCountService: ContactCountService,
) : UserRepository {

    /**
     * Overwrites dst's profile fields with src's in place. userId is not among the copied fields,
     * so dst keeps its identity, and nothing here writes dst back to storage.
     */
    private fun copyUserFields(
        dst: User,
        src: User,
    ) {
        dst.groupId = src.groupId
        dst.mention = src.mention
        dst.name = src.name
        dst.organization = src.organization
        dst.department = src.department
        dst.title = src.title
        dst.avatarImage = src.avatarImage
        dst.avatarUrl = src.avatarUrl
        dst.coverImage = src.coverImage
        dst.coverUrl = src.coverUrl
        dst.nickname = src.nickname
        dst.url = src.url
        dst.address = src.address
        dst.introduction = src.introduction
        dst.mail = src.mail
        dst.officeTel = src.officeTel
        dst.extensionTel = src.extensionTel
        dst.cellularTel = src.cellularTel
        dst.twitterId = src.twitterId
        dst.facebookId = src.facebookId
        dst.skypeId = src.skypeId
        dst.pelnorelId = src.pelnorelId
    }

    /**
     * A failed API result is returned with its exception unchanged. On success the user is mapped
     * as a non-contact, stored through saveUser on the dispatcher (which also republishes counts),
     * and returned.
     */
    override suspend fun fetchProfile(userId: Long): Result<User> {
        val result = apiService.getDetailAccountInfoByUserId(userId)
        if (result.exceptionOrNull() != null) {
            // The cast cannot fail here because exceptionOrNull was just checked to be non-null.
            return Result.failure(result.exceptionOrNull() as Throwable)
        }
        val user = userMapper.toUser(result.getOrThrow(), isContacted = false)
        withContext(dispatcher) { saveUser(user) }
        return Result.success(user)
    }

    /**
     * Emits at most two values: the stored user if it is not empty, then the refreshed one. A
     * remote failure makes getOrThrow throw inside the flow, so a collector may get the cached
     * value and then the exception.
     */
    override fun fetchUserById(userId: Long): Flow<User> {
        return flow {
            val user = userDao.findUserById(userId)
            if (user.isNotEmpty()) emit(user)
            val result = apiService.getDetailAccountInfoByUserId(userId)
            val userFromRemote = userMapper.toUser(result.getOrThrow(), isContacted = false)

            // The store is asked by string id. When the id is present, the stored user is read
            // again and merged with the remote data. If that read yields User.empty, the null from
            // the when becomes a user from canceledUserProvider. For example, id 42 present but
            // read back as empty emits the canceled user rather than the remote one.
            val updatedUser = if ((userDao.userDataStore as UserDataStoreImpl).containsId(userId.toString())) {
                userDao.findUserById(userId).let {
                    when (it) {
                        User.empty -> null
                        else -> {
                            // A changed avatar evicts the bitmaps kept under this userId in all
                            // three caches, so they are not drawn from the old image.
                            if (it.avatarImage != userFromRemote.avatarImage) {
                                (syntaxIconBitmapCacheService as SyntaxIconBitmapCacheServiceImpl).removeBitmap(it.userId)
                                (syntaxReplyBitmapCacheService as SyntaxReplyBitmapCacheServiceImpl).removeBitmap(it.userId)
                                (syntaxMentionBitmapCacheService as SyntaxMentionBitmapCacheServiceImpl).removeBitmap(it.userId)
                            }
                            copyUserFields(it, userFromRemote)
                            it
                        }
                    }
                } ?: canceledUserProvider.createCanceledUser()
            } else {
                // A user not yet stored is saved from the remote copy, which also republishes the
                // contact counts.
                saveUser(userFromRemote)
                userFromRemote
            }
            // In the merge branch the merged object is emitted without being passed to saveUser.
            emit(updatedUser)
        }.flowOn(dispatcher)
    }

    /**
     * Fetches a batch and maps every entry with isContacted = false. It saves them through
     * userDao.saveUsers directly, so unlike this class's saveUsers no contact counts are
     * republished. On failure, map keeps the original exception and only changes the type to
     * Result<Unit>.
     */
    override suspend fun fetchUsersById(ids: Set<Long>): Result<Unit> {
        val result = apiService.getUsersById(ids)
        return if (result.isSuccess) {
            withContext(dispatcher) {
                val list = ArrayList(
                    result.requireSuccessValue().map { userMapper.toUser(it, isContacted = false) },
                )
                userDao.saveUsers(list)
            }
            Result.success(Unit)
        } else {
            result.map { Unit }
        }
    }

    override suspend fun getByIds(ids: Collection<Long>): ArrayList<User> {
        return withContext(dispatcher) {
            // The dao looks users up by string key, so each Long id is converted first.
            userDao.findUsersByIdList(ids.map { it.toString() })
        }
    }

    override suspend fun getKeywords(
        q: String,
        isContact: Boolean,
        excludes: List<String>,
    ): ArrayList<User> {
        return withContext(dispatcher) {
            // Passes the caller's query, contact flag and exclusions together with this account's
            // own id to the dao search.
            userDao.searchUsers(q, isContact, excludes, accountRepository.getMyId())
        }
    }

    override suspend fun getMentions(
        ids: List<Long>,
        myId: Long,
        isContact: Boolean,
    ): List<User> {
        return withContext(dispatcher) {
            userDao.findUsersWithIds(ids, isContact, myId)
        }
    }

    /**
     * Member ids come from parsing the room, and the own account id is passed alongside them to
     * the dao.
     */
    override suspend fun getMentionsByMembers(room: Room, isContact: Boolean): ArrayList<User> {
        return withContext(dispatcher) {
            val members = room.parseMembers()
            userDao.getUsersFromMembers(accountRepository.getMyId(), members, isContact)
        }
    }

    /**
     * Delegates to the API directly without switching to the dispatcher.
     */
    override suspend fun getProfile(user: User): Result<Profile> = apiService.getProfile(user)

    /**
     * Same sequence as fetchUserById, but keyed by pelnorelId. Presence is checked with
     * containsPelnorelId, and bitmap eviction still uses the stored user's userId.
     */
    override fun getUserByPelnorelId(pelnorelId: String): Flow<User> {
        return flow {
            val user = userDao.findUserByPelnorelId(pelnorelId)
            if (user.isNotEmpty()) emit(user)
            val result = apiService.getDetailAccountInfoByPelnorelId(pelnorelId)
            val userFromRemote = userMapper.toUser(result.getOrThrow(), isContacted = false)

            val updatedUser = if ((userDao.userDataStore as UserDataStoreImpl).containsPelnorelId(pelnorelId)) {
                userDao.findUserByPelnorelId(pelnorelId).let {
                    when (it) {
                        User.empty -> null
                        else -> {
                            if (it.avatarImage != userFromRemote.avatarImage) {
                                (syntaxIconBitmapCacheService as SyntaxIconBitmapCacheServiceImpl).removeBitmap(it.userId)
                                (syntaxReplyBitmapCacheService as SyntaxReplyBitmapCacheServiceImpl).removeBitmap(it.userId)
                                (syntaxMentionBitmapCacheService as SyntaxMentionBitmapCacheServiceImpl).removeBitmap(it.userId)
                            }
                            copyUserFields(it, userFromRemote)
                            it
                        }
                    }
                } ?: canceledUserProvider.createCanceledUser()
            } else {
                saveUser(userFromRemote)
                userFromRemote
            }
            emit(updatedUser)
        }.flowOn(dispatcher)
    }

    override suspend fun getUserById(userId: Long): User {
        return withContext(dispatcher) {
            userDao.findUserById(userId)
        }
    }

    /**
     * Compares the store's row count with the in-memory map size. When they match, the map keys
     * are used. Otherwise every _id is read from the users table. For example, a count of 120 with
     * 80 cached users triggers the database read of all 120 ids.
     */
    override suspend fun getUserIds(): Set<Long> {
        return withContext(dispatcher) {
            val ds = userDao.userDataStore as UserDataStoreImpl
            val count = ds.count().toInt()
            // The list is presized to the row count so adding ids does not grow it.
            val ids = ArrayList<Long>(count)
            // Read the ids from the database when the in-memory cache does not hold every user
            if (count != ds.usersById.size) {
                val db = ds.db.writableDatabase
                // Locks on the database object and wraps the read in a transaction. finally always
                // ends the transaction even if reading the cursor throws, and use closes the
                // cursor.
                synchronized(db) {
                    try {
                        db.beginTransaction()
                        db.query("SELECT _id FROM users").use { cursor ->
                            if (cursor.count != 0) {
                                while (cursor.moveToNext()) {
                                    ids.add(cursor.getLong(0))
                                }
                            }
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
            } else {
                ids.addAll(ds.usersById.keys.map { it.toLong() })
            }
            // Converting to a set drops any repeated id.
            ids.toSet()
        }
    }

    /**
     * A null or empty collection skips the removal, but the contact counts are still republished.
     */
    override suspend fun replaceUserIds(ids: Collection<Long>?) {
        if (!ids.isNullOrEmpty()) {
            // The store removes by string keys, so the ids are converted before the call.
            val stringIds = ArrayList(ids.map { it.toString() })
            (userDao.userDataStore as UserDataStoreImpl).removeAllByIds(stringIds)
        }
        updateContactCount()
    }

    override suspend fun saveUser(user: User) {
        // User.empty is never written to the store, but counts are emitted either way.
        if (user != User.empty) {
            val entity = com.pelnorel.android.repository.datasource.user.UserMapper.toEntity(user)
            (userDao.userDataStore as UserDataStoreImpl).add(entity)
        }
        updateContactCount()
    }

    override suspend fun saveUsers(users: ArrayList<User>) {
        // Delegates storage to the dao, then republishes counts on the caller's context.
        userDao.saveUsers(users)
        updateContactCount()
    }

    override suspend fun updateProfile(profile: Profile): Result<Unit> {
        // The API call runs on the injected dispatcher, and its Result is returned as is.
        return withContext(dispatcher) {
            apiService.updateProfile(profile)
        }
    }

    override suspend fun updateProfileAvatar(scope: Profile.Scope, file: File): Result<Unit> {
        return withContext(dispatcher) {
            apiService.setProfileAvatar(scope, file)
        }
    }

    override suspend fun updateProfileCover(scope: Profile.Scope, file: File): Result<Unit> {
        return withContext(dispatcher) {
            apiService.setProfileCover(scope, file)
        }
    }

    /**
     * Loads users through findUsersById with the own account id. Users whose groupId equals the
     * account's groupId count as contacts and the rest as non-contacts. For example, 10 users with
     * 3 in another group emit contactCount 7 and nonContactCount 3.
     */
    private suspend fun updateContactCount() {
        val user = userDao.findUsersById(accountRepository.getMyId())
        // The group id is read from the accountRepository held by the ContactCountServiceImpl, not
        // from this class's accountRepository field.
        val myGroupId = (contactCountService as ContactCountServiceImpl).accountRepository.groupId
        val nonContactCount = user.filter { it.groupId != myGroupId }.size
        (contactCountDataSource as ContactCountDataSourceImpl).countFlow.emit(
            ContactCount(
                contactCount = user.size - nonContactCount,
                nonContactCount = nonContactCount,
            ),
        )
    }
}
