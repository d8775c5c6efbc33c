/*
 * Looks up a stored file record by ID. It is served from FileDataStore.fileCache when present;
 * otherwise the files table is read under a database lock and the result is cached. A full disk
 * shows a toast, is logged and is rethrown.
 */
package com.pelnorel.android.shard.dao

import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.shard.dao.datastore.FileDataStore
import com.pelnorel.android.shard.model.CwFile
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.appContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R

object FileDao {
    fun findFile(fileId: Long): CwFile? {
        val id = fileId.toString(10)
        try {
            return FileDataStore.fileCache[id] ?: run {
                val database = Db.getDatabase()
                synchronized(database) {
                    try {
                        database.beginTransaction()
                        // An empty result or a failed move yields null, which is still passed to
                        // FileDataStore.save and returned; use closes the cursor in either case.
                        val file = database.query("SELECT * FROM files WHERE _id = ?", arrayOf(id)).use { cursor ->
                            if (cursor.count == 0 || !cursor.moveToNext()) null else CwFile.fromCursor(cursor)
                        }
                        FileDataStore.save(file)
                        file
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        } catch (e: SQLiteFullException) {
            val context = appContext()
            try {
                // Posting to the main looper lets the toast appear from whichever thread ran the
                // query.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show()
                }
            } catch (e1: Throwable) {
                LogUtils.logError(e1, null)
            }
            LogUtils.logError(e, null)
            throw e
        }
    }
}
