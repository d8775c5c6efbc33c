/*
 * Short extensions on SupportSQLiteDatabase. deleteById and updateById match one row by its _id
 * argument, and deleteAll clears a table. insert and updateById both resolve constraint conflicts
 * by replacing the conflicting row.
 */
@file:JvmName("DbKt")

package com.pelnorel.android.datasource.local.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

inline fun SupportSQLiteDatabase.deleteById(table: String, id: String) {
  delete(table, "_id = ?", arrayOf(id))
}

inline fun SupportSQLiteDatabase.deleteAll(table: String) {
  execSQL("DELETE FROM $table")
}

/**
 * A row whose _id (or other unique key) already exists is replaced.
 */
inline fun SupportSQLiteDatabase.insert(table: String, values: ContentValues) {
  insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
}

inline fun SupportSQLiteDatabase.updateById(table: String, value: ContentValues, id: String) {
  update(table, SQLiteDatabase.CONFLICT_REPLACE, value, "_id = ?", arrayOf(id))
}
