/*
 * Holds the single process-wide open helper for cwdb.db, built with DbCallback the first time
 * DB_HELPER is read.
 */
package com.pelnorel.android.shard.repository.helper

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.pelnorel.android.shard.CwApplication

val DB_HELPER: SupportSQLiteOpenHelper by lazy {
    val configuration = SupportSQLiteOpenHelper.Configuration.builder(CwApplication.context())
        .name("cwdb.db")
        .callback(DbCallback())
        .build()
    FrameworkSQLiteOpenHelperFactory().create(configuration)
}
