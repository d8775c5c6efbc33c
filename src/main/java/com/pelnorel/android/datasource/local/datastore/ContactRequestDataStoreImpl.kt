/*
 * Stores contact request records in the contact_requests table and mirrors some of them in a map
 * keyed by the decimal row id. Each database step runs inside errorHandler.execute, locks the
 * writable database object and opens a transaction that the finally block always ends. Writes mark
 * the transaction successful and update the map in the same locked section, while reads leave it
 * unmarked. getById answers from the map first, whereas count and getDefaultContactRequests always
 * read the table.
 */
package com.pelnorel.android.datasource.local.datastore

import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.deleteById
import com.pelnorel.android.repository.datasource.contact.ContactRequestData
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps an in-memory cache beside the contact_requests table; every write here changes both under
 * one lock, the table inside a transaction.
 */
class ContactRequestDataStoreImpl(
    private val db: Db,
    private val errorHandler: DatabaseAccessErrorHandler
) : ContactRequestDataStore {

    /**
     * Keys are rowId rendered in base 10, so rowId 42 is stored under "42" and getById must be
     * given the same text form to hit it. The concurrent map lets getById read it before taking
     * the lock.
     */
    private val cache: ConcurrentHashMap<String, ContactRequestData> = ConcurrentHashMap()

    /**
     * An empty list returns before touching the database; if an insert throws, the finally block
     * ends the transaction and the exception leaves the lock before any entry reaches the cache.
     */
    @Suppress("unused")
    override fun addAll(list: ArrayList<ContactRequestData>) {
        if (list.isEmpty())
            return
        errorHandler.execute {
            val mDb = db.writableDatabase
            synchronized(mDb) {
                try {
                    mDb.beginTransaction()
                    list.forEach {
                        mDb.insert("contact_requests", it.toContentValues())
                    }
                    mDb.setTransactionSuccessful()
                } finally {
                    mDb.endTransaction()
                }
                // The cache is filled only after every row is inserted and the transaction has ended.
                list.forEach {
                    cache[it.rowId.toString(10)] = it
                }
            }
        }
    }

    /**
     * Deletes every row and empties the whole cache inside the same locked transaction.
     */
    @Suppress("unused")
    override fun clear() {
        errorHandler.execute {
            val mDb = db.writableDatabase
            synchronized(mDb) {
                try {
                    mDb.beginTransaction()
                    mDb.deleteAll("contact_requests")
                    cache.clear()
                    mDb.setTransactionSuccessful()
                } finally {
                    mDb.endTransaction()
                }
            }
        }
    }

    /**
     * Counts rows in the table, not the cache; an empty cursor or one that cannot move yields 0,
     * and the transaction is never marked successful because nothing is written.
     */
    override fun count(): Long {
        return errorHandler.execute {
            val mDb = db.writableDatabase
            synchronized(mDb) {
                try {
                    mDb.beginTransaction()
                    mDb.query("SELECT COUNT(*) FROM contact_requests").use {
                        if (it.count != 0 && it.moveToNext()) it.getInt(0).toLong() else 0L
                    }
                } finally {
                    mDb.endTransaction()
                }
            }
        }
    }

    /**
     * A cache hit returns without locking or querying; on a miss the row whose _id equals id is
     * read, and a found row other than defaultInstance is inserted again and cached under its
     * rowId before being returned.
     */
    override fun getById(id: String): ContactRequestData? {
        return errorHandler.execute {
            val cacheData = cache[id]
            if (cacheData != null)
                return@execute cacheData
            val mDb = db.writableDatabase
            synchronized(mDb) {
                try {
                    mDb.beginTransaction()
                    val data = mDb.query("SELECT * FROM contact_requests WHERE _id = ?", arrayOf(id))
                        .use { cursor ->
                            if (cursor.count != 0 && cursor.moveToNext())
                                ContactRequestData.fromCursor(cursor)
                            else
                                null
                        }
                    // Store the loaded row again so that it ends up in the cache
                    if (data != null && data != ContactRequestData.defaultInstance) {
                        errorHandler.execute {
                            val addDb = db.writableDatabase
                            synchronized(addDb) {
                                try {
                                    addDb.beginTransaction()
                                    addDb.insert("contact_requests", data.toContentValues())
                                    cache[data.rowId.toString(10)] = data
                                    addDb.setTransactionSuccessful()
                                } finally {
                                    addDb.endTransaction()
                                }
                            }
                        }
                    }
                    data
                } finally {
                    mDb.endTransaction()
                }
            }
        }
    }

    /**
     * Reads every row straight from the table, bypassing the cache, highest _id first, so rows
     * with ids 3, 1 and 2 come back as 3, 2, 1; an empty table gives an empty list.
     */
    override fun getDefaultContactRequests(): ArrayList<ContactRequestData> {
        return errorHandler.execute {
            val mDb = db.writableDatabase
            synchronized(mDb) {
                try {
                    mDb.beginTransaction()
                    ArrayList<ContactRequestData>().apply {
                        mDb.query("SELECT * FROM  contact_requests ORDER BY _id DESC")
                            .use { cursor ->
                                if (cursor.count != 0) {
                                    while (cursor.moveToNext()) {
                                        add(ContactRequestData.fromCursor(cursor))
                                    }
                                }
                            }
                    }
                } finally {
                    mDb.endTransaction()
                }
            }
        }
    }

    /**
     * The defaultInstance is ignored; otherwise the row and the cache entry are removed under the
     * decimal rowId key, and a throwing delete leaves the cache untouched because the exception
     * skips cache.remove.
     */
    @Suppress("unused")
    override fun remove(data: ContactRequestData) {
        if (data == ContactRequestData.defaultInstance)
            return
        errorHandler.execute {
            val mDb = db.writableDatabase
            synchronized(mDb) {
                try {
                    mDb.beginTransaction()
                    val id = data.rowId.toString(10)
                    mDb.deleteById("contact_requests", id)
                    cache.remove(id)
                    mDb.setTransactionSuccessful()
                } finally {
                    mDb.endTransaction()
                }
            }
        }
    }

    companion object
}
