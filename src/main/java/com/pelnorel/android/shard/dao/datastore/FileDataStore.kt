/*
 * Persists file records to the files table and mirrors them in fileCache, a map keyed by the file
 * id's string. Each write locks the writable database object, opens a transaction and changes the
 * cache only after the insert or delete has returned. SQLiteFullException posts a no-space toast
 * on the main thread, is logged and is rethrown to the caller; other exceptions pass straight
 * through. readFiles turns a query cursor into CwFile objects and closes it.
 */
package com.pelnorel.android.shard.dao.datastore

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.shard.model.CwFile
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.appContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R
import java.util.concurrent.ConcurrentHashMap

object FileDataStore {
    /**
     * Within this object, entries are added by save and saveAll and removed only by clearAll.
     */
    val fileCache = ConcurrentHashMap<String, CwFile>()

    fun save(file: CwFile?) {
        // Null input and the shared CwFile.EMPTY value are ignored, so nothing is written or
        // cached for them.
        if (file == null || file == CwFile.EMPTY) return
        try {
            val db = Db.helper.writableDatabase
            // Each method here locks the object that writableDatabase returns, so calls that get
            // the same instance run one at a time.
            synchronized(db) {
                db.beginTransaction()
                try {
                    db.insert("files", file.toContentValues())
                    fileCache[file.id.toString()] = file
                    db.setTransactionSuccessful()
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached; an
                    // exception before that rolls the insert back.
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = appContext()
            try {
                // The toast is posted to the main looper because this may run on a worker thread;
                // a failure to post is logged and swallowed so that the original exception is
                // still rethrown.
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

    fun saveAll(files: Collection<CwFile>?) {
        if (files == null || files.isEmpty()) return
        try {
            val db = Db.helper.writableDatabase
            synchronized(db) {
                db.beginTransaction()
                try {
                    // Entries are collected locally and published with one putAll after every
                    // insert, so a failure partway through the batch leaves fileCache untouched;
                    // with duplicate ids, the last file in iteration order wins.
                    val saved = HashMap<String, CwFile>()
                    for (file in files) {
                        if (file == CwFile.EMPTY) continue
                        db.insert("files", file.toContentValues())
                        saved[file.id.toString()] = file
                    }
                    fileCache.putAll(saved)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = appContext()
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

    fun clearAll() {
        try {
            val db = Db.helper.writableDatabase
            synchronized(db) {
                db.beginTransaction()
                try {
                    db.deleteAll("files")
                    fileCache.clear()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        } catch (e: SQLiteFullException) {
            val context: Context = appContext()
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

    fun readFiles(cursor: Cursor): ArrayList<CwFile> {
        val files = ArrayList<CwFile>()
        cursor.use {
            // An empty cursor gives an empty list, and use closes the cursor in every case,
            // including when fromCursor throws.
            if (it.count == 0) return@use
            while (it.moveToNext()) {
                val file = CwFile.fromCursor(it)
                files += file
            }
        }
        return files
    }
}
