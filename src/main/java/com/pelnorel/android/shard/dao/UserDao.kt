/*
 * Reads, deletes and updates rows of the local "users" table while keeping UserDataStore.usersById
 * in step as a cache keyed by the user id in string form. Database work runs inside a transaction
 * opened while holding the database object's monitor. If an SQLiteFullException arises there, the
 * method shows a toast, logs the error and rethrows it. Lookups that find nothing return
 * User.getCanceled() instead of null. Several methods just delegate to UserDataStore, while the
 * bulk reads serve cached users first and query only the missing ids.
 */
package com.pelnorel.android.shard.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.pelnorel.android.datasource.local.db.deleteById
import com.pelnorel.android.datasource.local.db.updateById
import com.pelnorel.android.shard.dao.datastore.UserDataStore
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.model.User
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.appContext
import com.pelnorel.android.shard.util.LogUtils
import java.util.AbstractCollection
import jp.ecstudio.chatworkandroid.R
import kotlinx.serialization.json.JsonObject

object UserDao {

    /**
     * Posts the toast on the main looper so any thread may call it; scheduling failures are only
     * logged, letting the caller rethrow its own exception.
     */
    private fun Context.showErrorToast(@StringRes resID: Int) {
        try {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                Toast.makeText(this, resID, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Throwable) {
            LogUtils.logError(e, null)
        }
    }

    /**
     * Queries by pelnorelId rather than _id and does not consult the cache first; whatever
     * readUser returns, possibly null, is passed to UserDataStore.saveUser before the fallback to
     * User.getCanceled() applies.
     */
    fun getUserByPelnorelId(pelnorelId: String): User {
        try {
            var user: User? = null
            Db.getDatabase().let { db ->
                synchronized(db) {
                    try {
                        db.beginTransaction()
                        val selectQuery = "SELECT * FROM users WHERE pelnorelId = ?"
                        db.query(selectQuery, arrayOf(pelnorelId)).let { cursor ->
                            user = with(UserDataStore) { cursor.readUser() }
                        }
                        UserDataStore.saveUser(user)
                    } finally {
                        db.endTransaction()
                    }
                }
            }
            return user
                ?: User.getCanceled()
        } catch (e: SQLiteFullException) {
            appContext().showErrorToast(R.string.no_space_error)
            LogUtils.logError(e, null)
            throw e
        }
    }

    /**
     * Derived from the stored user count: with 5 users it returns 4, and with none it returns -1.
     */
    fun getMinUserId(): Long {
        return UserDataStore.countUsers() - 1
    }

    /**
     * The numeric id is turned into its string form because the cache and store are keyed by
     * strings.
     */
    fun getUserById(userId: Long): User {
        return UserDataStore.findUserById(userId.toString()) ?: User.getCanceled()
    }

    /**
     * Converts each Long id to a string, so 42 becomes "42", and delegates to getUsers, so
     * ordering and caching follow that method.
     */
    fun getUsersByIds(userIds: AbstractCollection<Long>): ArrayList<User> {
        val idsStr = ArrayList<String>(userIds.size)
        for (id in userIds) {
            idsStr.add(id.toString())
        }
        return getUsers(idsStr)
    }

    fun getUsers(userIds: Collection<String>): ArrayList<User> {
        // Empty input returns a new empty list without touching the cache or the database.
        if (userIds.isEmpty()) {
            return arrayListOf()
        }

        val results = ArrayList<User>(userIds.size)
        try {
            // Ids are split into hits and misses so only the misses reach SQL; cached users go
            // into results first, so for ids [1, 2, 3] with 2 cached, results start with user 2
            // and then hold whatever the query returns for 1 and 3.
            val notCachedIds = ArrayList<String>(userIds.size)
            userIds.forEach { userId ->
                val user = UserDataStore.usersById[userId]
                if (user == null) {
                    notCachedIds.add(userId)
                } else {
                    results.add(user)
                }
            }

            // One "?" placeholder per uncached id is joined with ", ", so two misses give "IN(?,
            // ?)", and the ids are bound as arguments rather than spliced into the SQL.
            val selectQuery = StringBuilder("SELECT * FROM ")
                .append("users")
                .append(" WHERE _id IN(")
                .append(notCachedIds.joinToString { "?" })
                .append(")")

            Db.getDatabase().let { db ->
                synchronized(db) {
                    try {
                        db.beginTransaction()
                        db.query(selectQuery.toString(), arrayOf(*notCachedIds.toTypedArray())).let { cursor ->
                            val sqlResults = with(UserDataStore) { cursor.readUsers() }
                            // Each row read from the database is cached under its userId string,
                            // so a later call finds it without a query.
                            sqlResults.forEach { user ->
                                UserDataStore.usersById[user.userId.toString()] = user
                            }
                            results.addAll(sqlResults)
                            db.setTransactionSuccessful()
                        }
                    } finally {
                        db.endTransaction()
                    }
                }
            }
        } catch (e: SQLiteFullException) {
            appContext().showErrorToast(R.string.no_space_error)
            LogUtils.logError(e, null)
            throw e
        }
        return results
    }

    /**
     * When withoutRooms is true, the current user's id is passed as the exclusion list; otherwise
     * nothing is excluded. The last argument is true in both branches.
     */
    fun searchUsers(keyword: String, includeIds: List<String>, withoutRooms: Boolean): ArrayList<User> {
        return if (withoutRooms) {
            UserDataStore.searchUsers(keyword, listOf(Me.myId().toString()), includeIds, true)
        } else {
            UserDataStore.searchUsers(keyword, emptyList(), includeIds, true)
        }
    }

    /**
     * Uses the JSON object's keys as account ids: with fetchOnDatastore the current user is
     * removed from the set, otherwise added, so an object whose only key is the current user's id
     * yields an empty list when fetchOnDatastore is true.
     */
    fun getUsersFromJson(mapUsers: JsonObject, fetchOnDatastore: Boolean): ArrayList<User> {
        val accountIds = mapUsers.keys.toMutableSet()
        if (fetchOnDatastore) {
            accountIds.remove(Me.myId().toString())
        } else {
            accountIds.add(Me.myId().toString())
        }

        if (accountIds.isEmpty()) {
            return arrayListOf()
        } else {
            return UserDataStore.fetchUsers(accountIds.toList(), true, 0L)
        }
    }

    fun deleteUsers(userIds: ArrayList<Long>) {
        val cache = UserDataStore.usersById
        val ids = ArrayList<String>(userIds.size)
        for (id in userIds) {
            ids.add(id.toString())
        }
        if (ids.isNotEmpty()) {
            try {
                Db.getDatabase().let { db ->
                    synchronized(db) {
                        try {
                            db.beginTransaction()
                            // Blank ids are skipped; each remaining row is deleted and its cache
                            // entry evicted within the same transaction, before the commit.
                            ids.filterNot {
                                it.isBlank()
                            }.forEach { userId ->
                                db.deleteById("users", userId)
                                cache.remove(userId)
                            }
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    }
                }
            } catch (e: SQLiteFullException) {
                appContext().showErrorToast(R.string.no_space_error)
                LogUtils.logError(e, null)
                throw e
            }
        }
    }

    /**
     * Writes the same hasDirectChat value, 1 for true and 0 for false, to every listed user in one
     * transaction.
     */
    fun setHasDirectChat(userIds: AbstractCollection<Long>, hasDirectChat: Boolean) {
        val cache = UserDataStore.usersById
        val contentValues = ContentValues()
        contentValues.put("hasDirectChat", if (hasDirectChat) 1 else 0)
        val userIdStrs = ArrayList<String>(userIds.size)
        for (userId in userIds) {
            userIdStrs.add(userId.toString())
        }
        try {
            Db.getDatabase().let { db ->
                synchronized(db) {
                    try {
                        db.beginTransaction()
                        // toSet drops duplicate ids, so each row is updated once; the cached user
                        // is evicted rather than patched, so a later getUsers call reads the
                        // updated row from the database.
                        userIdStrs.toSet().forEach { userId ->
                            db.updateById("users", contentValues, userId)
                            cache.remove(userId)
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
            }
        } catch (e: SQLiteFullException) {
            appContext().showErrorToast(R.string.no_space_error)
            LogUtils.logError(e, null)
            throw e
        }
    }
}
