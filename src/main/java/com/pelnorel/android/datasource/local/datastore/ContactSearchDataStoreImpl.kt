/*
 * Stores contact search records in the contact_searches table and keeps a copy of each one in an
 * in-memory map keyed by its row id as a string. Every database access runs inside
 * errorHandler.execute, takes a lock on the writable database object, and runs its work in a
 * transaction that a finally block ends, so writes commit only once setTransactionSuccessful is
 * reached. Add and remove update the map along with the table. getById checks the map first and
 * falls back to a query, whose result it caches, while containsId and getDefaultContactSearches
 * read only the table.
 */
package com.pelnorel.android.datasource.local.datastore

import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.deleteById
import com.pelnorel.android.repository.datasource.contact.ContactSearchData
import java.util.concurrent.ConcurrentHashMap

class ContactSearchDataStoreImpl(val db: Db, private val errorHandler: DatabaseAccessErrorHandler) :
    ContactSearchDataStore {
    /**
     * A ConcurrentHashMap lets getById read the map before it takes the database lock. Keys are
     * rowId.toString(), so they match the string ids that getById receives and that remove deletes
     * by.
     */
    private val cache: MutableMap<String, ContactSearchData> = ConcurrentHashMap()
    override fun clear() {
        errorHandler.execute {
            val database = db.writableDatabase
            // Locking the shared database object serializes the transactions started by this
            // class, so one thread's begin and end calls are not interleaved with another's.
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.deleteAll(CONTACT_SEARCHES)
                    cache.clear()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    override fun add(data: ContactSearchData) {
        // The default instance is never stored, and remove likewise ignores it, so neither call
        // touches the database for it.
        if (data == ContactSearchData.defaultInstance) { return }
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    database.insert(CONTACT_SEARCHES, data.toContentValues())
                    // The map is written after the insert, so an insert that throws leaves the map
                    // unchanged.
                    cache[data.rowId.toString()] = data
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Unlike add, this does no default-instance check. An empty list returns before any
     * transaction is opened.
     */
    override fun addAll(list: ArrayList<ContactSearchData>) {
        if (list.isEmpty()) { return }
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    for (data in list) {
                        database.insert(CONTACT_SEARCHES, data.toContentValues())
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // The cache is filled only after every row is inserted and the transaction has ended.
                list.forEach { cache[it.rowId.toString()] = it }
            }
        }
    }

    override fun remove(data: ContactSearchData) {
        if (data == ContactSearchData.defaultInstance) { return }
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    // The same id string is both the delete key and the map key, so the table and
                    // the map drop the same record.
                    val targetId = data.rowId.toString()
                    database.deleteById(CONTACT_SEARCHES, targetId)
                    cache.remove(targetId)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    override fun containsId(searchId: String?): Boolean {
        return errorHandler.execute {
            // A null or blank id returns false without opening the database.
            if (searchId.isNullOrBlank()) { false }
            else {
                val database = db.writableDatabase
                synchronized(database) {
                    try {
                        database.beginTransaction()
                        database.query("SELECT COUNT(*) FROM $CONTACT_SEARCHES WHERE _id = ?", arrayOf(searchId)).use {
                            // COUNT(*) yields one row, and the result is true only when that count
                            // equals 1. With no match the count is 0, so the result is false.
                            it.count != 0 && it.moveToNext() && it.getInt(0) == 1
                        }
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        }
    }

    override fun getById(searchId: String): ContactSearchData? {
        return errorHandler.execute {
            // This local name shadows the field, which is why the later cache write uses
            // this.cache. A hit returns at once, with no lock and no query.
            val cache = cache[searchId]
            if (cache != null) {
                cache
            } else {
                val database = db.writableDatabase
                synchronized(database) {
                    try {
                        database.beginTransaction()
                        val data = database.query("SELECT * FROM $CONTACT_SEARCHES WHERE _id = ?", arrayOf(searchId)).use {
                            // When no row matches, the result is null, and nothing is cached.
                            if (it.count == 0 || !it.moveToNext()) {
                                null
                            } else {
                                ContactSearchData.fromCursor(it)
                            }
                        }
                        // Store the row loaded from the database in the cache as well
                        data?.let { this.cache[it.rowId.toString()] = it }
                        data
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        }
    }

    override fun getDefaultContactSearches(): ArrayList<ContactSearchData> {
        return errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    // Only rows with requested = 1 are read, sorted by name in ascending order and
                    // capped at 100. With 150 such rows, the first 100 by name are returned.
                    database.query("SELECT * FROM $CONTACT_SEARCHES WHERE requested = 1 ORDER BY name ASC LIMIT 100").use {
                        val list = ArrayList<ContactSearchData>()
                        // When no rows match, the method returns an empty list rather than null.
                        if (it.count != 0) {
                            while (it.moveToNext()) {
                                list.add(ContactSearchData.fromCursor(it))
                            }
                        }
                        list
                    }
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    companion object {
        private const val CONTACT_SEARCHES = "contact_searches"
    }
}
