/*
 * Stores User records in a users table and keeps an in-memory map of users keyed by their id
 * string. Every operation runs inside errorHandler.execute, takes the writable database, locks on
 * that database object and wraps its work in a transaction that is ended in a finally block; the
 * writing methods call setTransactionSuccessful before that end. Inserts put users into the map,
 * while updates and deletes drop map entries so the next getById or getByIds reloads those users
 * from the table, and clear empties it. The companion's cursor helpers turn query rows into User
 * objects by reading columns by position.
 */
package com.pelnorel.android.datasource.local.datastore

import android.content.ContentValues
import android.database.Cursor
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.deleteById
import com.pelnorel.android.datasource.local.db.updateById
import com.pelnorel.android.repository.datasource.user.User
import com.pelnorel.android.repository.datasource.user.UserDataStore
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements UserDataStore on top of db; each method's result is whatever errorHandler.execute
 * returns for the block it wraps.
 */
public class UserDataStoreImpl(
    internal val db: Db,
    private val errorHandler: DatabaseAccessErrorHandler
) : UserDataStore {

    /**
     * Cache keyed by userId.toString(), the same string form used as the _id bind argument in
     * getById and getByIds. Being a ConcurrentHashMap lets getById read it before taking the
     * database lock, while every write to it happens inside the lock.
     */
    internal val usersById: ConcurrentHashMap<String, User> = ConcurrentHashMap()

    override fun add(user: User) {
        errorHandler.execute {
            val database = db.writableDatabase
            // Locking on the database object serializes this store's transactions against each
            // other.
            synchronized(database) {
                database.beginTransaction()
                try {
                    database.insert(
                        "users",
                        values = user.toContentValues()
                    )
                    // The map entry is written only after insert returns, inside the same try, so
                    // an insert that throws leaves the map untouched.
                    usersById.put(user.userId.toString(), user)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * All users are inserted in one transaction, so the rows are committed together or not at all.
     */
    override fun addAll(users: ArrayList<User>) {
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                database.beginTransaction()
                try {
                    users.forEach { user ->
                        database.insert(
                            "users",
                            values = user.toContentValues()
                        )
                    }
                    database.setTransactionSuccessful()
                    // The cache is filled only after every insert returned and the transaction was
                    // marked successful; an insert that throws skips this loop entirely.
                    users.forEach { user ->
                        usersById.put(user.userId.toString(), user)
                    }
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    override fun clear() {
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                database.beginTransaction()
                try {
                    // Table rows and cache entries are both emptied inside the same locked
                    // transaction.
                    database.deleteAll("users")
                    usersById.clear()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Returns true only when the count of rows with this pelnorelId is exactly one; a null or
     * blank id gives false without opening the database.
     */
    override fun containsPelnorelId(pelnorelId: String?): Boolean {
        return errorHandler.execute {
            if (pelnorelId == null || pelnorelId.isBlank()) {
                false
            } else {
                val database = db.writableDatabase
                synchronized(database) {
                    // The read runs in a transaction that is never marked successful; it only
                    // reads, so ending it changes no data.
                    database.beginTransaction()
                    try {
                        database.query(
                            "SELECT COUNT(*) FROM users WHERE pelnorelId = ?",
                            arrayOf(pelnorelId)
                        ).use {
                            // Falls back to false when the cursor has no row; otherwise a count of
                            // 0 or of 2 and more both give false.
                            if (it.count == 0 || !it.moveToNext()) {
                                false
                            } else {
                                it.getInt(0) == 1
                            }
                        }
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        }
    }

    override fun containsId(userId: String?): Boolean {
        return errorHandler.execute {
            if (userId == null || userId.isBlank()) {
                false
            } else {
                val database = db.writableDatabase
                synchronized(database) {
                    database.beginTransaction()
                    try {
                        database.query(
                            "SELECT COUNT(*) FROM users WHERE _id = ?",
                            arrayOf(userId)
                        ).use {
                            // Same rule as containsPelnorelId: only a count of exactly one reports
                            // true.
                            if (it.count == 0 || !it.moveToNext()) {
                                false
                            } else {
                                it.getInt(0) == 1
                            }
                        }
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        }
    }

    /**
     * Counts every row in the table, ignoring the cache; the Int read from the cursor is widened
     * to Long after execute returns.
     */
    override fun count(): Long {
        return errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                database.beginTransaction()
                try {
                    database.query(
                        "SELECT COUNT(*) FROM users"
                    ).use {
                        // Falls back to 0 when the cursor has no row to read.
                        if (it.count == 0 || !it.moveToNext()) {
                            0
                        } else {
                            it.getInt(0)
                        }
                    }
                } finally {
                    database.endTransaction()
                }
            }
        }.toLong()
    }

    /**
     * Always queries the table, because the cache is keyed by userId and cannot serve lookups by
     * pelnorelId.
     */
    override fun getByPelnorelId(pelnorelId: String): User? {
        return errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                database.beginTransaction()
                try {
                    database.query(
                        "SELECT * FROM users WHERE pelnorelId = ?",
                        arrayOf(pelnorelId)
                    ).queryFirstUser()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * A cache hit returns without locking the database. A miss queries by _id, and the loaded user
     * is returned without being added to the cache.
     */
    override fun getById(id: String): User? {
        return errorHandler.execute {
            val v = usersById.get(id)
            if (v != null) {
                v
            } else {
                val database = db.writableDatabase
                synchronized(database) {
                    database.beginTransaction()
                    try {
                        database.query(
                            "SELECT * FROM users WHERE _id = ?",
                            arrayOf(id)
                        ).queryFirstUser()
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        }
    }

    /**
     * Splits ids into cache hits and misses, loads the misses with one IN query and caches what it
     * loads. The result lists cached users first, in ids order, then loaded users in query order;
     * ids with no row are left out.
     */
    override fun getByIds(ids: Collection<String>): ArrayList<User> {
        return errorHandler.execute {
            if (ids.isEmpty()) {
                ArrayList(0)
            } else {
                val list = ArrayList<User>(ids.size)
                // Ids that are not cached yet and have to be loaded from the database
                val strings = ArrayList<String>(ids.size)
                ids.forEach {
                    val v = usersById.get(it)
                    if (v == null) {
                        strings.add(it)
                    } else {
                        list.add(v)
                    }
                }
                // For misses "7" and "9", joinToString { "?" } gives "?, ?", so the SQL becomes
                // SELECT * FROM users WHERE _id IN(?, ?) with both ids passed as bind arguments.
                val sb: StringBuilder = StringBuilder()
                    .append("SELECT * FROM ")
                    .append("users")
                    .append(" WHERE ")
                    .append("_id")
                    .append(" IN(")
                    .append(strings.joinToString { "?" })
                    .append(")")
                val database = db.writableDatabase
                synchronized(database) {
                    database.beginTransaction()
                    try {
                        val users = database.query(sb.toString(), strings.toTypedArray())
                            .queryUserList()

                        users.forEach {
                            // Loaded users are cached under userId.toString(), so a repeated call
                            // with the same ids finds them all in the map.
                            usersById.put(it.userId.toString(), it)
                        }

                        list.addAll(users)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
                list
            }
        }
    }

    /**
     * With no exclusions this returns up to 100 contacted users by name through queryUsers;
     * otherwise it returns every contacted user whose id is not excluded, with no limit.
     */
    override fun getDefaultUsers(exclude: List<Long>): ArrayList<User> {
        if (exclude.isEmpty()) {
            return queryUsers("ORDER BY name ASC", "LIMIT 100")
        } else {
            // The Long ids are written into the SQL text itself: exclude [5, 8] gives SELECT *
            // FROM users WHERE contacted = 1 AND _id NOT IN(5, 8) ORDER BY name ASC.
            val sql = StringBuilder()
                .append("SELECT * FROM ")
                .append("users")
                .append(" WHERE ")
                .append("contacted = 1")
                .append(" AND ")
                .append("_id")
                .append(" NOT IN(")
                .append(exclude.joinToString())
                .append(") ORDER BY ")
                .append("name")
                .append(" ASC")
            return errorHandler.execute {
                val database = db.writableDatabase
                synchronized(database) {
                    database.beginTransaction()
                    try {
                        database.query(
                            sql.toString()
                        ).queryUserList()
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        }
    }

    /**
     * Returns every user whose hasDirectChat column is 0, whatever their contacted value, without
     * consulting or filling the cache.
     */
    override fun getHasNotDirectChats(): ArrayList<User> {
        val sql = "SELECT * FROM users WHERE hasDirectChat = 0"
        return errorHandler.execute {
            val list = ArrayList<User>()
            val database = db.writableDatabase
            synchronized(database) {
                database.beginTransaction()
                try {
                    val users = database.query(
                        sql
                    ).queryUserList()
                    list.addAll(users)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            list
        }
    }

    /**
     * Builds a search in which each of up to 10 words must appear as a substring in at least one
     * of name, nickname, pelnorelId, department or organization. Input with no non-blank words
     * returns an empty list without any query.
     */
    override fun getKeywordUsers(
        originalQuery: String,
        excludeIds: List<Long>,
        includeIds: List<Long>,
        hasDirectChat: Boolean
    ): ArrayList<User> {
        val conditionalStringArrays = ArrayList<String>()
        // Maps the literal character to an ordinary space so that it also separates words in the
        // split below.
        val q = originalQuery.replace("　", " ")
        // The pattern matches one whitespace character at a time, so runs of spaces produce empty
        // strings, which the filter drops.
        val words = q.split("[\\s]".toRegex()).filter { it.isNotBlank() }
        val sb: StringBuilder = StringBuilder()
            .append("SELECT")
            .append(" * ")
            .append("FROM ")
            .append("users")

        // When hasDirectChat is true, results are limited to contacted users plus includeIds:
        // includeIds [3, 4] gives WHERE (contacted = 1 OR _id IN(3, 4)) AND. When false, no
        // contacted filter is added. Each branch ends with AND or WHERE so that a word clause can
        // follow.
        if (hasDirectChat) {
            if (includeIds.isNotEmpty()) {
                sb.append(" WHERE (")
                    .append("contacted = 1")
                    .append(" OR ")
                    .append("_id")
                    .append(" IN(")
                    .append(includeIds.joinToString())
                    .append(")) AND")
            } else {
                sb.append(" WHERE ")
                    .append("contacted = 1")
                    .append(" AND")
            }
        } else {
            sb.append(" WHERE")
        }

        // The exclusion goes between the WHERE part and the first word clause and ends with AND
        // for the same reason.
        if (excludeIds.isNotEmpty()) {
            sb.append(" ")
                .append("_id")
                .append(" NOT IN(")
                .append(excludeIds.joinToString())
                .append(") AND")
        }

        // At most the first 10 words are used as search terms
        val limit = if (words.size > 10) {
            10
        } else {
            words.size
        }

        // Because words holds only non-blank entries, this becomes true as soon as there is at
        // least one word.
        var hasQuery = false
        words.take(limit).forEachIndexed { index, word ->
            if (word.isNotBlank()) {
                sb.append(" (")
                    .append("name")
                    .append(" LIKE '%' || ? || '%' ESCAPE '$'")
                    .append(" OR ")
                    .append("nickname")
                    .append(" LIKE  '%' || ? || '%' ESCAPE '$'")
                    .append(" OR ")
                    .append("pelnorelId")
                    .append(" LIKE  '%' || ? || '%' ESCAPE '$'")
                    .append(" OR ")
                    .append("department")
                    .append(" LIKE  '%' || ? || '%' ESCAPE '$'")
                    .append(" OR ")
                    .append("organization")
                    .append(" LIKE  '%' || ? || '%' ESCAPE '$'")
                    .append(")")
                // AND joins word groups but is not written after the last, so "ab cd" gives WHERE
                // (…ab…) AND (…cd…) before ORDER BY name ASC.
                if (index != limit - 1) {
                    sb.append(" AND ")
                }
                // One bind argument per LIKE column, with the LIKE wildcards escaped by '$'
                for (i in 0 until 5) {
                    // Five copies, one for each ? in the clause, in column order. The dollar sign
                    // is doubled first so the escapes added afterwards are not doubled again:
                    // "50%_x" becomes "50$%$_x" and "a$b" becomes "a$$b".
                    conditionalStringArrays.add(
                        word.trim().replace("\$", "\$\$").replace("%", "\$%").replace("_", "\$_")
                    )
                }
                hasQuery = true
            }
        }

        return if (hasQuery) {
            sb.append(" ORDER BY name ASC")
            errorHandler.execute {
                val database = db.writableDatabase
                synchronized(database) {
                    database.beginTransaction()
                    try {
                        database.query(
                            sb.toString(),
                            conditionalStringArrays.toTypedArray()
                        ).queryUserList()
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        } else {
            ArrayList<User>()
        }
    }

    /**
     * With no withIds this returns contacted users by mention, highest first, paged 100 at a time
     * when isSplit is true (offset 200 gives LIMIT 100 OFFSET 200) and unpaged otherwise. With
     * withIds it returns exactly those ids, whatever their contacted value, without paging.
     */
    override fun getMentionUsers(
        withIds: List<Long>,
        isSplit: Boolean,
        offset: Long
    ): ArrayList<User> {
        if (withIds.isEmpty()) {
            return queryUsers(
                "ORDER BY mention DESC, _id ASC",
                if (isSplit) "LIMIT 100" else "",
                if (isSplit) "OFFSET $offset" else ""
            )
        } else {
            // withIds [2, 6] gives SELECT * FROM users WHERE _id IN(2, 6) ORDER BY mention DESC,
            // _id ASC; ties on mention fall back to ascending id.
            val sql = StringBuilder()
                .append("SELECT * FROM ")
                .append("users")
                .append(" WHERE ")
                .append("_id")
                .append(" IN(")
                .append(withIds.joinToString())
                .append(") ORDER BY ")
                .append("mention")
                .append(" DESC, ")
                .append("_id")
                .append(" ASC")
            return errorHandler.execute {
                val database = db.writableDatabase
                synchronized(database) {
                    database.beginTransaction()
                    try {
                        database.query(
                            sql.toString()
                        ).queryUserList()
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        }
    }

    /**
     * Blank ids are skipped; every other id deletes its row and drops its cache entry inside a
     * single transaction.
     */
    override fun removeAllByIds(ids: ArrayList<String>) {
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                database.beginTransaction()
                try {

                    ids.forEach { id ->
                        if (!id.isBlank()) {
                            database.deleteById("users", id)
                            usersById.remove(id)
                        }
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    override fun updateAllByIds(values: ContentValues, ids: Collection<String>) {
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                database.beginTransaction()
                try {

                    // The same values are applied to every id's row. Cache entries are removed
                    // rather than patched, so later reads load the updated row from the table.
                    ids.forEach { id ->
                        database.updateById("users", values, id)
                        usersById.remove(id)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * As in updateAllByIds, the cache entry is dropped so the next getById reads the updated row.
     */
    override fun updateById(id: String, values: ContentValues) {
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                database.beginTransaction()
                try {
                    database.updateById("users", values, id)
                    usersById.remove(id)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Shared query for contacted users; orderBy, limit and offset are pasted in as SQL text, so an
     * empty limit or offset only leaves extra spaces. For example, ("ORDER BY name ASC", "LIMIT
     * 100") gives SELECT * FROM  users WHERE contacted = 1 ORDER BY name ASC LIMIT 100 followed by
     * a trailing space.
     */
    private fun queryUsers(
        orderBy: String,
        limit: String,
        offset: String = ""
    ): ArrayList<User> {
        val sql = StringBuilder()
            .append(
                "SELECT * FROM  users " +
                        "WHERE contacted = 1 $orderBy $limit $offset"
            )
        return errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                database.beginTransaction()
                try {
                    database.query(
                        sql.toString()
                    ).queryUserList()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Helpers that convert between User objects and users rows.
     */
    companion object {

        // DB
        private fun User.toContentValues(): ContentValues =
            ContentValues().apply {
                // Keys are users column names. loadUser reads columns by position 0 to 25 in this
                // same order, so SELECT * results must come back in this order.
                put("_id", userId)
                put("groupId", groupId)
                put("mention", mention)
                put("name", name)
                put("nickname", nickname)
                put("organization", organization)
                put("department", department)
                put("title", title)
                put("avatarImage", avatarImage)
                put("avatarUrl", avatarUrl)
                put("coverImage", coverImage)
                put("coverUrl", coverUrl)
                put("twitterId", twitterId)
                put("facebookId", facebookId)
                put("skypeId", skypeId)
                put("address", address)
                put("url", url)
                put("pelnorelId", pelnorelId)
                put("introduction", introduction)
                put("mail", mail)
                put("officeTel", officeTel)
                put("extensionTel", extensionTel)
                put("cellularTel", cellularTel)
                // Booleans are stored as 1 or 0, and loadUser maps only 1 back to true.
                put("terminated", if (isTerminated) 1 else 0)
                put("contacted", if (isContacted) 1 else 0)
                put("hasDirectChat", if (hasDirectChat) 1 else 0)
            }

        /**
         * Returns the first row as a User, or null when there is none; use closes the cursor in
         * both cases.
         */
        private fun Cursor.queryFirstUser(): User? {
            return use {
                if (it.count == 0 || !it.moveToNext()) {
                    null
                } else {
                    it.loadUser()
                }
            }
        }

        private fun Cursor.queryUserList(): ArrayList<User> {
            // 100 is only the starting capacity; the list grows past it for larger results.
            val list = ArrayList<User>(100)
            use {
                // An empty cursor skips the loop and yields an empty list, never null.
                if (it.count != 0) {
                    while (it.moveToNext()) {
                        list.add(it.loadUser())
                    }
                }
            }
            return list
        }

        // Reads the users table columns by their position
        private fun Cursor.loadUser(): User {
            // Null text columns become empty strings, so a loaded User never has null string
            // fields. Any integer other than 1 in the last three columns reads as false.
            return User(
                userId = getLong(0),
                groupId = getLong(1),
                mention = getLong(2),
                name = getString(3) ?: "",
                nickname = getString(4) ?: "",
                organization = getString(5) ?: "",
                department = getString(6) ?: "",
                title = getString(7) ?: "",
                avatarImage = getString(8) ?: "",
                avatarUrl = getString(9) ?: "",
                coverImage = getString(10) ?: "",
                coverUrl = getString(11) ?: "",
                twitterId = getString(12) ?: "",
                facebookId = getString(13) ?: "",
                skypeId = getString(14) ?: "",
                address = getString(15) ?: "",
                url = getString(16) ?: "",
                pelnorelId = getString(17) ?: "",
                introduction = getString(18) ?: "",
                mail = getString(19) ?: "",
                officeTel = getString(20) ?: "",
                extensionTel = getString(21) ?: "",
                cellularTel = getString(22) ?: "",
                isTerminated = getInt(23) == 1,
                isContacted = getInt(24) == 1,
                hasDirectChat = getInt(25) == 1
            )
        }
    }
}
