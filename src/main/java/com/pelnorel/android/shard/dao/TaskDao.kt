/*
 * Persists and looks up Task rows in the local "tasks" table, with TaskDataStore.tasksById acting
 * as an in-memory cache in front of the database. Writes run in a transaction while holding the
 * database object's monitor, and they fill the cache only after the commit. Reads check the cache
 * first, fall back to a query by _id, and yield Task.DEFAULT when nothing is found. On
 * SQLiteFullException both paths post a toast from the app context, log the error and rethrow it.
 */
package com.pelnorel.android.shard.dao

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.shard.dao.datastore.TaskDataStore
import com.pelnorel.android.shard.model.Task
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.appContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R

object TaskDao {

    /**
     * Posts the toast to the main looper so it can be called from any thread; a failure while
     * scheduling is logged and swallowed, so the caller's own exception still propagates.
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
     * Save [tasks].
     */
    fun saveAll(tasks: Collection<Task>?) {
        val cache = TaskDataStore.tasksById
        // A null or empty collection returns before the database is opened, so nothing is written
        // or cached.
        if (tasks.isNullOrEmpty()) return
        try {
            val db = Db.getDatabase()
            // Holding the database object's monitor keeps this transaction from interleaving with
            // the other DAO methods that lock the same object.
            synchronized(db) {
                val saved = tasks.filterNot { task ->
                    // DEFAULTのTaskは保存しない
                    task == Task.DEFAULT
                }
                try {
                    db.beginTransaction()
                    saved.forEach { task ->
                        db.insert("tasks", task.toContentValues())
                    }
                    // Without this mark, endTransaction in the finally block rolls back every
                    // insert.
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // The cache entries are set only after the transaction commits.
                saved.forEach { task -> cache[task.messageId] = task }
            }
        } catch (e: SQLiteFullException) {
            appContext().showErrorToast(R.string.no_space_error)
            LogUtils.logError(e, null)
            throw e
        }
    }

    /**
     * Get a task.
     */
    fun getTaskById(taskId: String): Task {
        val cache = TaskDataStore.tasksById
        try {
            // A cached entry skips the query; on a miss the row is read inside a locked
            // transaction and the result, even when null, is handed to TaskDataStore.saveTask.
            return (cache[taskId] ?: run {
                // キャッシュになかった場合はDB
                val task: Task? = Db.getDatabase().let { db ->
                    synchronized(db) {
                        try {
                            db.beginTransaction()
                            val selectQuery = "SELECT * FROM tasks WHERE _id = ?"
                            val found: Task? = db.query(selectQuery, arrayOf(taskId)).use { cursor ->
                                if (cursor.count == 0) return@use null
                                // Only the first matching row is converted; any further rows are
                                // ignored.
                                if (cursor.moveToNext()) {
                                    return@use Task.fromCursor(cursor)
                                }
                                null
                            }
                            TaskDataStore.saveTask(found)
                            found
                        } finally {
                            db.endTransaction()
                        }
                    }
                }
                task
            }) ?: run {
                // DBにもなかった場合はDEFAULT
                Task.DEFAULT
            }
        } catch (e: SQLiteFullException) {
            appContext().showErrorToast(R.string.no_space_error)
            LogUtils.logError(e, null)
            throw e
        }
    }
}
