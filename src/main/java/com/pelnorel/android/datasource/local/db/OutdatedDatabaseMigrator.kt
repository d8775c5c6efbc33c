/*
 * Pairs a database with the schema version it was opened at.
 */
package com.pelnorel.android.datasource.local.db

import androidx.sqlite.db.SupportSQLiteDatabase

class OutdatedDatabaseMigrator(
        val database: SupportSQLiteDatabase,
        val version: Int,
        accountId: Long) {
  companion object
}
