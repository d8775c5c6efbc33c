/*
 * Keeps file metadata in the files table, one column per File field. Writes go through write,
 * which runs the block in one transaction. query only takes the lock and opens no transaction.
 * Both run inside errorHandler.execute and lock on the writable database object. Rows are mapped
 * by column name in toFile, and every list query returns the highest _id first.
 */
package com.pelnorel.android.datasource.local.file

import android.content.ContentValues
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.deleteById
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.repository.datasource.file.File
import com.pelnorel.android.repository.datasource.file.FileDataSource

/**
 * Files in the "files" table. Every access locks the writable database and runs in a
 * transaction.
 */
class FileDataSourceImpl(
    private val db: Db,
    private val errorHandler: DatabaseAccessErrorHandler,
) : FileDataSource {

    override fun insert(file: File) {
        write { database -> database.insert(TABLE_FILES, file.toContentValues()) }
    }

    override fun removeAll(ids: ArrayList<Long>) {
        // An empty list returns before locking or opening a transaction.
        if (ids.isEmpty()) return
        // Each id is deleted on its own, passed as a string, inside the one transaction, so a
        // failure rolls back the earlier deletes.
        write { database -> ids.forEach { database.deleteById(TABLE_FILES, it.toString()) } }
    }

    /**
     * Newest rows first, by descending _id.
     */
    override fun listByRoom(roomId: Long): List<File> =
        query("SELECT * FROM $TABLE_FILES WHERE roomId = ? ORDER BY _id DESC", arrayOf(roomId))

    override fun deleteByRoomId(roomId: Long) {
        // The room id is bound as a where argument, removing every file row of that room.
        write { database -> database.delete(TABLE_FILES, "roomId = ?", arrayOf(roomId)) }
    }

    override fun findById(id: Long): File? =
        query("SELECT * FROM $TABLE_FILES WHERE _id = ?", arrayOf(id)).firstOrNull()

    /**
     * The room's files whose name contains the keyword.
     */
    override fun findByRoomAndChatId(roomId: Long, chatId: String): List<File> =
        query(
            "SELECT * FROM $TABLE_FILES WHERE roomId = ? AND name LIKE '%' || ? || '%' ORDER BY _id DESC",
            arrayOf(roomId, chatId)
        )

    override fun saveAll(load: ArrayList<File>) {
        // Nothing to save returns early, with no lock taken.
        if (load.isEmpty()) return
        // One transaction for the whole list, so an exception leaves none of it stored.
        write { database -> load.forEach { database.insert(TABLE_FILES, it.toContentValues()) } }
    }

    override fun clear() {
        write { database -> database.deleteAll(TABLE_FILES) }
    }

    private fun write(block: (SupportSQLiteDatabase) -> Unit) {
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    block(database)
                    database.setTransactionSuccessful()
                } finally {
                    // Runs whether or not the block threw; without the success mark, the
                    // transaction rolls back.
                    database.endTransaction()
                }
            }
        }
    }

    private fun query(sql: String, args: Array<Any?>): List<File> = errorHandler.execute {
        val database = db.writableDatabase
        synchronized(database) {
            // use closes the cursor even if mapping a row throws.
            database.query(sql, args).use { cursor ->
                val files = ArrayList<File>()
                while (cursor.moveToNext()) {
                    files.add(cursor.toFile())
                }
                files
            }
        }
    }

    private fun File.toContentValues() = ContentValues().apply {
        put("_id", id)
        put("accountId", accountId)
        put("groupId", groupId)
        put("roomId", roomId)
        put("chatId", chatId)
        put("name", name)
        put("size", size)
        put("readableSize", readableSize)
        put("date", date)
        put("mimeType", mimeType)
        // These column names must match the ones toFile reads.
        put("status", status)
    }

    /**
     * A missing column makes getColumnIndexOrThrow throw; mimeType stays null when stored null,
     * while the other strings fall back to "".
     */
    private fun Cursor.toFile() = File(
        id = getLong(getColumnIndexOrThrow("_id")),
        accountId = getLong(getColumnIndexOrThrow("accountId")),
        groupId = getLong(getColumnIndexOrThrow("groupId")),
        roomId = getLong(getColumnIndexOrThrow("roomId")),
        chatId = getString(getColumnIndexOrThrow("chatId")) ?: "",
        name = getString(getColumnIndexOrThrow("name")) ?: "",
        size = getLong(getColumnIndexOrThrow("size")),
        readableSize = getString(getColumnIndexOrThrow("readableSize")) ?: "",
        date = getString(getColumnIndexOrThrow("date")) ?: "",
        mimeType = getString(getColumnIndexOrThrow("mimeType")),
        status = getString(getColumnIndexOrThrow("status")) ?: "",
    )

    companion object {
        private const val TABLE_FILES = "files"
    }
}
