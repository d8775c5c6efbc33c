/*
 * Adapts a SQLiteDatabase.CursorFactory to one of two targets chosen by privateType. For 0, it
 * binds a SupportSQLiteQuery's arguments and returns a plain SQLiteCursor. For any other value, it
 * passes all four arguments to a four-argument function and returns its cursor.
 */
package app.database

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import kotlin.jvm.functions.Function4

class CursorFactoryAdapter(private val target: Any, private val privateType: Int) : SQLiteDatabase.CursorFactory {
  override fun newCursor(
    database: SQLiteDatabase?,
    driver: SQLiteCursorDriver?,
    editTable: String?,
    query: SQLiteQuery?
  ): Cursor? {
    return when (privateType) {
      0x00 -> {
        (target as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
        SQLiteCursor(driver, editTable, query)
      }
      else -> {
        (target as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>)(database, driver, editTable, query)
      }
    }
  }
}
