/*
 * Keeps tasks in a local SQLite table. Writes go through write, which runs the whole change as one
 * transaction; reads go through query, which copies every matching row into a Task with toTask
 * before the cursor closes, so no cursor leaves the class. toContentValues and toTask must name
 * the same columns, since one writes the rows the other reads.
 */
package com.pelnorel.android.datasource.local.task

import android.content.ContentValues
import android.database.Cursor
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.deleteById
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.repository.datasource.task.Task
import com.pelnorel.android.repository.datasource.task.TaskDataSource

/**
 * Tasks in the "tasks" table. Every access locks the writable database and runs in a transaction.
 */
class TaskDataSourceImpl(
    private val db: Db,
    private val errorHandler: DatabaseAccessErrorHandler,
) : TaskDataSource {

    /**
     * Returns null when no row has this _id; if several match, the first in the query's row order
     * wins.
     */
    override fun findTask(id: String): Task? =
        query("SELECT * FROM $TABLE_TASKS WHERE _id = ?", arrayOf(id)).firstOrNull()

    override fun addAll(tasks: Collection<Task>) {
        // An empty collection returns before any database access or transaction.
        if (tasks.isEmpty()) return
        // All inserts share one transaction: if any insert throws, the success mark is skipped and
        // endTransaction rolls back the earlier inserts too.
        write { database -> tasks.forEach { database.insert(TABLE_TASKS, it.toContentValues()) } }
    }

    override fun removeTask(task: Task) {
        write { database -> database.deleteById(TABLE_TASKS, task.taskId) }
    }

    override fun removeTasks(ids: Collection<String>) {
        if (ids.isEmpty()) return
        write { database -> ids.forEach { database.deleteById(TABLE_TASKS, it) } }
    }

    override fun clear() {
        write { database -> database.deleteAll(TABLE_TASKS) }
    }

    /**
     * Open and done tasks assigned to the account, and open tasks it assigned to others.
     */
    override fun getTasksByAccountId(accountId: Long): Map<Task.Type, List<Task>> {
        val id = accountId.toString()
        // The three queries run one after another, each under its own lock and not in a shared
        // transaction, so a write landing between them can show in one list and not another.
        // ASSIGN_OPEN drops rows whose assigneeId is the account, so an open task the account
        // assigned to itself (assigner 42, assignee 42) appears only in MY_OPEN.
        return mapOf(
            Task.Type.MY_OPEN to query(
                "SELECT * FROM $TABLE_TASKS WHERE assigneeId = ? AND status = ? ORDER BY limitTime",
                arrayOf(id, STATUS_OPEN)
            ),
            Task.Type.MY_DONE to query(
                "SELECT * FROM $TABLE_TASKS WHERE assigneeId = ? AND status = ? ORDER BY limitTime",
                arrayOf(id, STATUS_DONE)
            ),
            Task.Type.ASSIGN_OPEN to query(
                "SELECT * FROM $TABLE_TASKS WHERE assignerId = ? AND assigneeId != ? AND status = ? ORDER BY limitTime",
                arrayOf(id, id, STATUS_OPEN)
            ),
        )
    }

    /**
     * The number of open tasks assigned to the account.
     */
    override fun countByAccountId(accountId: Long): Int = errorHandler.execute {
        val database = db.writableDatabase
        synchronized(database) {
            // COUNT(*) returns one row even when nothing matches, so the 0 fallback is reached
            // only if moveToFirst fails.
            database.query(
                "SELECT COUNT(*) FROM $TABLE_TASKS WHERE assigneeId = ? AND status = ?",
                arrayOf(accountId.toString(), STATUS_OPEN)
            ).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
        }
    }

    override fun saveTask(task: Task) {
        write { database -> database.insert(TABLE_TASKS, task.toContentValues()) }
    }

    /**
     * MINE lists the room's tasks assigned to the account, ASSIGN the ones it assigned.
     */
    override fun getTasksByRoomId(roomId: String, accountId: Long, type: TaskDataSource.Type): ArrayList<Task> {
        // The column name goes into the SQL text because placeholders bind values only, and it is
        // always one of these two literals. Status is not filtered, so open and done tasks both
        // appear.
        val column = when (type) {
            TaskDataSource.Type.MINE -> "assigneeId"
            TaskDataSource.Type.ASSIGN -> "assignerId"
        }
        // Copies into a new ArrayList because the interface returns ArrayList, not List.
        return ArrayList(
            query(
                "SELECT * FROM $TABLE_TASKS WHERE roomId = ? AND $column = ? ORDER BY limitTime",
                arrayOf(roomId, accountId.toString())
            )
        )
    }

    private fun write(block: (androidx.sqlite.db.SupportSQLiteDatabase) -> Unit) {
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    // If block throws, setTransactionSuccessful is skipped and endTransaction in
                    // finally rolls the transaction back before the exception reaches
                    // errorHandler.execute.
                    database.beginTransaction()
                    block(database)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    private fun query(sql: String, args: Array<Any?>): List<Task> = errorHandler.execute {
        val database = db.writableDatabase
        synchronized(database) {
            // use closes the cursor even when toTask throws, such as on a missing column; an empty
            // result gives an empty list.
            database.query(sql, args).use { cursor ->
                val tasks = ArrayList<Task>()
                while (cursor.moveToNext()) {
                    tasks.add(cursor.toTask())
                }
                tasks
            }
        }
    }

    private fun Task.toContentValues() = ContentValues().apply {
        put("_id", taskId)
        put("message", body)
        put("accountIds", accountIds)
        put("roomId", roomId)
        put("chatId", chatId)
        put("assigneeId", assigneeId)
        put("assignerId", assignerId)
        put("status", status)
        put("limitTime", limitTime)
        put("limitType", limitType)
        put("tm", timestamp)
    }

    private fun Cursor.toTask(): Task {
        // messageId is not stored, so it is set equal to taskId; null text columns become "",
        // except accountIds, which becomes "[]", an empty JSON array.
        val id = getString(getColumnIndexOrThrow("_id")) ?: ""
        return Task(
            taskId = id,
            body = getString(getColumnIndexOrThrow("message")) ?: "",
            messageId = id,
            accountIds = getString(getColumnIndexOrThrow("accountIds")) ?: "[]",
            roomId = getLong(getColumnIndexOrThrow("roomId")),
            chatId = getString(getColumnIndexOrThrow("chatId")) ?: "",
            assigneeId = getLong(getColumnIndexOrThrow("assigneeId")),
            assignerId = getLong(getColumnIndexOrThrow("assignerId")),
            status = getString(getColumnIndexOrThrow("status")) ?: "",
            limitTime = getLong(getColumnIndexOrThrow("limitTime")),
            limitType = getString(getColumnIndexOrThrow("limitType")) ?: "",
            timestamp = getLong(getColumnIndexOrThrow("tm")),
        )
    }

    companion object {
        private const val TABLE_TASKS = "tasks"
        private const val STATUS_OPEN = "open"
        private const val STATUS_DONE = "done"
    }
}
