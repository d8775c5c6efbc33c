/*
 * Holds an open helper and returns its writable database through a getter synchronized on this Db
 * instance.
 */
package com.pelnorel.android.datasource.local.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class Db(val supportSQLiteOpenHelper: SupportSQLiteOpenHelper) {

  val writableDatabase: SupportSQLiteDatabase
    @Synchronized get() = supportSQLiteOpenHelper.writableDatabase
}
