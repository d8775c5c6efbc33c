package com.pelnorel.android.shard.repository.helper

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.pelnorel.android.shard.CwApplication

/**
 * The app's database (cwdb.db, opened through DB_HELPER) for the data stores and DAOs.
 */
object Db {
    val helper: SupportSQLiteOpenHelper
        get() = DB_HELPER

    /**
     * The same helper behind the lock of datasource.local.db.Db.
     */
    val instance: com.pelnorel.android.datasource.local.db.Db by lazy {
        com.pelnorel.android.datasource.local.db.Db(DB_HELPER)
    }

    fun getDatabase(): SupportSQLiteDatabase = helper.writableDatabase

    /**
     * Closes the database and deletes its file; the next access creates it again, empty.
     */
    @Synchronized
    fun reset() {
        val name = helper.databaseName
        helper.close()
        if (name != null) {
            dbContext().deleteDatabase(name)
        }
    }
}

/**
 * The application context, for the data stores' messages and files.
 */
fun dbContext(): Context = CwApplication.context()

fun appContext(): Context = CwApplication.context()
