package com.pelnorel.android.shard.repository.helper

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.pelnorel.android.datasource.local.db.DbCallback
import com.pelnorel.android.shard.CwApplication

/**
 * The app's database (cwdb.db) for the data stores and DAOs, with the schema the data layer reads
 * and writes (datasource.local.db.DbCallback; DB_HELPER's older callback lacks its tables).
 */
object Db {
    val helper: SupportSQLiteOpenHelper by lazy {
        // the callback writes the signed-in account's id into drafts that predate the column
        val myId = CwApplication.context().getSharedPreferences("PelnoRel", Context.MODE_PRIVATE).getString("myid", null)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(CwApplication.context())
            .name("cwdb.db")
            .callback(DbCallback(myId?.toLongOrNull() ?: 0L))
            .build()
        FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    /**
     * The same helper behind the lock of datasource.local.db.Db.
     */
    val instance: com.pelnorel.android.datasource.local.db.Db by lazy {
        com.pelnorel.android.datasource.local.db.Db(helper)
    }

    fun getDatabase(): SupportSQLiteDatabase = helper.writableDatabase

    /**
     * Empties every table; the database stays open, since data sources hold it.
     */
    @Synchronized
    fun reset() {
        val database = getDatabase()
        synchronized(database) {
            val tables = database.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')")
                .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
            database.beginTransaction()
            try {
                tables.forEach { database.delete(it, null, null) }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}

/**
 * The application context, for the data stores' messages and files.
 */
fun dbContext(): Context = CwApplication.context()

fun appContext(): Context = CwApplication.context()
