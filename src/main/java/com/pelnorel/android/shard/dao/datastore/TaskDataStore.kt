/*
 * Persists tasks to the tasks table, keeps an in-memory map of them keyed by message id, and turns
 * query cursors back into Task lists. Writes run in a transaction while holding the lock of the
 * database object. When storage is full, a toast is posted to the main thread, the error is
 * logged, and the exception is rethrown to the caller.
 */
package com.pelnorel.android.shard.dao.datastore

import android.database.Cursor
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.shard.model.Task
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import java.util.concurrent.ConcurrentHashMap
import jp.ecstudio.chatworkandroid.R

object TaskDataStore {

    enum class Type {
        /** 自分担当のタスク */
        MINE,
        /** 自分が依頼したタスク */
        ASSIGN,
        /** 全タスク */
        ALL
    }

    /**
     * Filled only by saveTask, and a later save with the same message id replaces the entry.
     */
    val tasksById = ConcurrentHashMap<String, Task>()


    /**
     * Null and Task.DEFAULT are ignored, so neither reaches the table or the cache.
     */
    fun saveTask(task: Task?) {
        if (task == null || task == Task.DEFAULT) return

        try {
            val db = Db.instance.writableDatabase
            synchronized(db) {
                try {
                    db.beginTransaction()

                    db.insert("tasks", task.toContentValues())

                    tasksById[task.messageId] = task

                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            //ストレージ不足
            val context = dbContext()
            try {
                // Posting through a main-looper Handler lets the toast run on the main thread
                // whatever thread is saving. A failure here is only logged, so the original
                // exception still propagates.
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
     * Closes the cursor when done and returns an empty list for an empty cursor.
     */
    fun readTasks(cursor: Cursor): ArrayList<Task> {
        val tasks = ArrayList<Task>()
        cursor.use { c ->
            if (c.count == 0) return@use
            while (c.moveToNext()) {
                tasks.add(Task.fromCursor(c))
            }
        }
        return tasks
    }
}
