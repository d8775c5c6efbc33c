/*
 * Looks up and deletes contact requests keyed by the account id in string form. That same string
 * is both the cache key and the table's _id. Reads check the cache first and then query under the
 * database lock. Deletes remove the row and the cache entry inside one transaction. If the disk is
 * full, both paths post a toast, log the error and rethrow it.
 */
package com.pelnorel.android.shard.dao

import android.database.sqlite.SQLiteFullException
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelnorel.android.datasource.local.db.deleteById
import com.pelnorel.android.shard.dao.datastore.ContactRequestDataStore
import com.pelnorel.android.shard.model.ContactRequest
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.repository.helper.dbContext
import com.pelnorel.android.shard.util.LogUtils
import jp.ecstudio.chatworkandroid.R

object ContactRequestDao {

  fun getContactRequestById(accountId: Long): ContactRequest {
    val accountIdString = accountId.toString()

    try {
      var ret = ContactRequestDataStore.requestCache[accountIdString]
      if (ret == null) {
        val db = Db.getDatabase()
        synchronized(db) {
          try {
            db.beginTransaction()

            // The id is passed as a bound argument, and a missing row sets ret to null rather than
            // leaving the earlier value.
            db.query("SELECT * FROM contact_requests WHERE _id = ?", arrayOf(accountIdString)).use { cursor ->
              ret = if (cursor.count != 0 && cursor.moveToNext()) ContactRequest.fromCursor(cursor) else null
            }
            // Only a found request is cached, so a missing id is queried again on each call.
            ret?.let {
              ContactRequestDataStore.saveRequest(it)
            }
          } finally {
            db.endTransaction()
          }
        }
      }

      // Callers never get null; a missing row returns ContactRequest.EMPTY, which
      // deleteContactRequest then ignores.
      return ret ?: ContactRequest.EMPTY
    } catch (e: SQLiteFullException) {
      val context = dbContext()
      try {
        Handler(Looper.getMainLooper())
            .post { Toast.makeText(context, R.string.no_space_error, Toast.LENGTH_SHORT).show() }
      } catch (e1: Throwable) {
        LogUtils.logError(e1, null)
      }
      LogUtils.logError(e, null)
      throw e
    }

  }

  fun deleteContactRequest(contactRequest: ContactRequest) {
    // The EMPTY placeholder is skipped so no delete runs for a lookup that found nothing.
    if (contactRequest != ContactRequest.EMPTY) {
      try {
        val db = Db.getDatabase()
        synchronized(db) {
          try {
            db.beginTransaction()
            db.deleteById("contact_requests", contactRequest.accountId.toString())
            // The cache entry is removed before the commit is marked, so if that commit fails, the
            // row can remain while the cache no longer holds it.
            ContactRequestDataStore.requestCache.remove(contactRequest.accountId.toString()) // cache
            db.setTransactionSuccessful()
          } finally {
            db.endTransaction()
          }
        }
      } catch (e: SQLiteFullException) {
        val context = dbContext()
        try {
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

}
