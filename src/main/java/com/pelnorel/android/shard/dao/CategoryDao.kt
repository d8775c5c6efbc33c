/*
 * Loads every category from the local database, caches each one by id and returns them sorted. The
 * query runs inside a transaction while holding the database's monitor. If the disk is full, it
 * posts a toast on the main thread, logs the error and rethrows it.
 */
package com.pelnorel.android.shard.dao

import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.shard.dao.datastore.CategoryDataStore
import com.pelnorel.android.shard.model.Category
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R
import java.text.Collator
import java.util.Locale

object CategoryDao {

  // カテゴリ取得
  val allCategories: List<Category>
    get() {
      try {
        val ret = ArrayList<Category>()
        val db = Db.getDatabase()
        // Locking on the shared database object makes this read wait for other DAO blocks that
        // lock the same object.
        synchronized(db) {
          try {
            db.beginTransaction()

            db.query("SELECT * FROM  categories").use { c ->
              while (c.moveToNext()) {
                val category = Category.fromCursor(c)
                ret.add(category)
                (CategoryDataStore.categoryCache)[category.id] = category
              }
            }
            db.setTransactionSuccessful()
          } finally {
            db.endTransaction()
          }
        }
        // Names are ordered with the default locale's collation, and equal names fall back to id
        // order, which keeps the result stable.
        val collator = Collator.getInstance(Locale.getDefault())
        return ret
          .sortedWith(
            compareBy<Category, String?>(collator) { it.name }.thenBy { it.id }
          )
      } catch (e: SQLiteFullException) {
        val context = dbContext()
        try {
          // The toast goes through the main looper so a caller on a background thread can still
          // show it; a failure there is only logged, so the original exception is still rethrown.
          Handler(Looper.getMainLooper())
              .post { Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show() }
        } catch (e1: Throwable) {
          LogUtils.logError(e1, null)
        }
        LogUtils.logError(e, null)
        throw e
      }
    }

}
