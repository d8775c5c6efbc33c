/*
 * Stores users in the users table, caches them in memory by user id, and runs count, lookup,
 * search and paged fetch queries over that table. Every database access takes the lock of the
 * writable database object and wraps its work in a transaction. Row-reading queries return results
 * through the readUsers and readUser helpers, which close the cursor. On SQLiteFullException, each
 * method that touches the database posts a toast to the main thread, logs the error and rethrows
 * it, so callers still see the failure.
 */
package com.pelnorel.android.shard.dao.datastore

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.shard.model.User
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import java.util.concurrent.ConcurrentHashMap
import jp.ecstudio.chatworkandroid.R

object UserDataStore {

    /**
     * Keyed by userId converted to a string, which is the form findUserById looks up.
     */
    val usersById = ConcurrentHashMap<String, User>()


    /**
     * Ignores null and User.EMPTY. The cache entry is written inside the transaction, right after
     * the insert.
     */
    fun saveUser(user: User?) {
        if (user == null || user == User.EMPTY) return

        try {
            val db = Db.instance.writableDatabase
            synchronized(db) {
                try {
                    db.beginTransaction()

                    db.insert("users", user.toContentValues())

                    usersById[user.userId.toString()] = user

                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            //ストレージ不足
            val context = dbContext()
            try {
                // The toast is posted rather than shown directly so it runs on the main thread
                // whatever thread saved, and a failure to post is only logged.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }

    }

    /**
     * All rows share one transaction, so one failed insert rolls back the whole batch, and the
     * cache is left unchanged.
     */
    fun saveUsers(users: Collection<User>) {
        if (users.isEmpty()) return

        try {
            val db = Db.instance.writableDatabase
            synchronized(db) {
                try {
                    db.beginTransaction()

                    for (user in users) {
                        // Empty placeholders are skipped here and again when the cache is filled
                        // below.
                        if (user == User.EMPTY) continue

                        db.insert("users", user.toContentValues())
                    }

                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // The cache is updated only after the transaction ends.
                users.filterNot { it == User.EMPTY }.forEach { usersById[it.userId.toString()] = it }
            }
        } catch (e: SQLiteFullException) {
            //ストレージ不足
            val context = dbContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }

    }

    /**
     * Counts every row in users with no filter, giving 0 when the cursor has no row.
     */
    fun countUsers(): Long {
        try {
            val db = Db.instance.writableDatabase
            return synchronized(db) {

                try {
                    db.beginTransaction()
                    db.query("SELECT COUNT(*) FROM users").use { c ->
                        if (c.count == 0 || !c.moveToNext()) {
                            0L
                        } else {
                            // COUNT(*) is read as an Int and widened to Long.
                            c.getInt(0).toLong()
                        }
                    }
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            //ストレージ不足
            val context = dbContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }

    }


    /**
     * Checks the cache first. Only on a miss does it read the row whose _id equals userId and pass
     * it to saveUser, which caches it so the next call is served from memory. Returns null when no
     * row matches.
     */
    fun findUserById(userId: String): User? {
        try {
            var user = usersById[userId]
            if (user == null) {
                val db = Db.instance.writableDatabase
                synchronized(db) {

                    try {
                        db.beginTransaction()
                        user = db.query("SELECT * FROM users WHERE _id = ?", arrayOf(userId)).readUser()
                        // saveUser returns at once for a null result, so a missing user is not
                        // cached and each later lookup queries again.
                        saveUser(user)
                    } finally {
                        db.endTransaction()
                    }
                }
            }
            return user
        } catch (e: SQLiteFullException) {
            //ストレージ不足
            val context = dbContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }

    }

    /**
     * Splits the query on whitespace and keeps at most 10 non-blank terms. Every term must match
     * name, nickname, pelnorelId, department or organization as a substring, and results are
     * sorted by name. With exactNameOnly set, only contacted users or those in includeIds qualify,
     * and ids in excludeIds are left out whenever that list is not empty.
     */
    fun searchUsers(originalQuery: String, excludeIds: List<String>, includeIds: List<String>, exactNameOnly: Boolean): ArrayList<User> {
        val args = ArrayList<String>()

        //全角スペースを半角スペースに置き換え
        val query = originalQuery.replace("\u3000", " ")
        val split = query
            .split(Regex("[\\s]"))

        val queries = ArrayList<String>().apply {
            addAll(split.filter { it.isNotBlank() })
        }
        // Set once any term adds a condition. If it stays false, the partly built SQL, which ends
        // in WHERE or AND, is never run and an empty list is returned.
        var containsBlank = false

        val sb = StringBuilder("SELECT * FROM users")

        if (exactNameOnly) {
            if (includeIds.isNotEmpty()) {
                // Each clause ends in AND so the term conditions below can follow directly.
                sb.append(" WHERE (contacted = 1 OR _id IN(").append(includeIds.toSqlInList()).append(")) AND")
            } else {
                sb.append(" WHERE contacted = 1 AND")
            }

        } else {
            sb.append(" WHERE")
        }

        if (excludeIds.isNotEmpty()) {
            sb.append(" _id NOT IN(").append(excludeIds.toSqlInList()).append(") AND")
        }

        // Terms past the tenth are dropped, which also caps the bound arguments at 50.
        val queriesSize = if (queries.size > 10) 10 else queries.size

        for (i in 0 until queriesSize) {
            val term = queries[i]
            if (term.isNotBlank()) {
                containsBlank = true
                sb.append(" (name LIKE '%' || ? || '%' ESCAPE '\$'" +
                        " OR nickname LIKE  '%' || ? || '%' ESCAPE '\$'" +
                        " OR pelnorelId LIKE  '%' || ? || '%' ESCAPE '\$'" +
                        " OR department LIKE  '%' || ? || '%' ESCAPE '\$'" +
                        " OR organization LIKE  '%' || ? || '%' ESCAPE '\$')")
                // AND joins the term groups, so all terms must match. For example, two terms give
                // two parenthesised groups joined by AND and 10 bound arguments.
                if (i != queriesSize - 1) {
                    sb.append(" AND ")
                }
                // There are five placeholders per group, one per column, so the same escaped term
                // is added five times.
                for (ignore in 0 until 5) {
                    // $, % and _ get $ as their escape so they match literally. For example, "50%"
                    // becomes "50$%".
                    args.add(term
                        .trim()
                        .replace("\$", "\$\$")
                        .replace("%", "\$%")
                        .replace("_", "\$_"))
                }
            }
        }
        return if (containsBlank) {
            sb.append(" ORDER BY name ASC")

            try {
                val db = Db.instance.writableDatabase
                synchronized(db) {

                    try {
                        db.beginTransaction()
                        db.query(sb.toString(), args.toTypedArray()).readUsers()
                    } finally {
                        db.endTransaction()
                    }
                }
            } catch (e: SQLiteFullException) {
                //ストレージ不足
                val context = dbContext()
                try {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                    }
                } catch (t: Throwable) {
                    LogUtils.logError(t, null)
                }
                LogUtils.logError(e, null)
                throw e
            }

        } else {
            ArrayList()
        }

    }

    /**
     * Closes the cursor and maps each row with User.fromCursor, giving an empty list for an empty
     * cursor. The 100 is only an initial capacity, not a limit.
     */
    internal fun Cursor.readUsers(): ArrayList<User> {
        val users = ArrayList<User>(100)
        use { c ->
            if (c.count == 0) return@use
            while (c.moveToNext()) {
                users.add(User.fromCursor(c))
            }
        }
        return users
    }

    /**
     * sqlEscapeString wraps each id in single quotes and doubles any quote inside, so ["1","2"]
     * becomes '1', '2' for use inside IN(...).
     */
    private fun List<String>.toSqlInList(): String = joinToString { DatabaseUtils.sqlEscapeString(it) }

    /**
     * Only the first row is read, an empty cursor gives null, and the cursor is closed either way.
     */
    internal fun Cursor.readUser(): User? = use { c ->
        if (c.count == 0 || !c.moveToNext()) return@use null
        User.fromCursor(c)
    }

    /**
     * The fragments are pasted into the SQL as given, so each must carry its own keyword such as
     * WHERE or LIMIT, and empty defaults leave only extra spaces. With useCache true, all
     * fragments are ignored and every row is read.
     */
    private fun queryUsers(
        where: String = "",
        order: String = "",
        limit: String = "",
        offset: String = "",
        useCache: Boolean = false
    ): ArrayList<User> {
        try {
            val db = Db.instance.writableDatabase
            return synchronized(db) {

                try {
                    db.beginTransaction()
                    if (!useCache) {
                        db.query("SELECT * FROM  users $where $order $limit $offset").readUsers()
                    } else {
                        db.query("SELECT * FROM  users").readUsers()
                    }
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            //ストレージ不足
            val context = dbContext()
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (t: Throwable) {
                LogUtils.logError(t, null)
            }
            LogUtils.logError(e, null)
            throw e
        }

    }

    /**
     * With no ids, returns contacted users sorted by mention descending and then _id. When
     * useCursor is set, cursor is the row offset of a 100-row page, so cursor 200 returns rows 201
     * to 300. With ids, returns just those users in the same order, without paging or the
     * contacted filter.
     */
    fun fetchUsers(
        withIds: List<String>,
        useCursor: Boolean,
        cursor: Long
    ): ArrayList<User> {
        return if (withIds.isEmpty()) {
            queryUsers(
                where = "WHERE contacted = 1",
                order = "ORDER BY mention DESC, _id ASC",
                limit = if (useCursor) "LIMIT 100" else "",
                offset = if (useCursor) "OFFSET $cursor" else ""
            )
        } else {
            val sb = StringBuilder(
                "SELECT * FROM users WHERE _id IN(")
                .append(withIds.toSqlInList())
                .append(") ORDER BY mention DESC, _id ASC")

            try {
                val db = Db.instance.writableDatabase
                synchronized(db) {

                    try {
                        db.beginTransaction()
                        db.query(sb.toString()).readUsers()
                    } finally {
                        db.endTransaction()
                    }
                }
            } catch (e: SQLiteFullException) {
                //ストレージ不足
                val context = dbContext()
                try {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                    }
                } catch (t: Throwable) {
                    LogUtils.logError(t, null)
                }
                LogUtils.logError(e, null)
                throw e
            }

        }

    }

}
