/*
 * Stores categories as rows holding an id, a name and the room ids as a JSON array of strings.
 * Reads go through query, which maps each cursor row with toCategory, and saveAll encodes rows
 * with toContentValues. Every access runs inside errorHandler.execute and locks on the writable
 * database object. Both writes run in one transaction, so an exception partway through rolls back
 * the whole batch.
 */
package com.pelnorel.android.datasource.local.category

import android.content.ContentValues
import android.database.Cursor
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.deleteAll
import com.pelnorel.android.datasource.local.db.insert
import com.pelnorel.android.repository.datasource.category.Category
import com.pelnorel.android.repository.datasource.category.CategoryDataSource
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Categories in the "categories" table; a category's room ids are kept in its "list" column as a
 * JSON array of strings.
 */
class CategoryDataSourceImpl(
    private val db: Db,
    private val errorHandler: DatabaseAccessErrorHandler,
) : CategoryDataSource {

    /**
     * The first matching row, or null when no row has this id.
     */
    override fun findCategory(categoryId: Long): Category? =
        query("SELECT _id, name, list FROM $TABLE_CATEGORIES WHERE _id = ?", arrayOf(categoryId)).firstOrNull()

    override fun getAll(): List<Category> =
        query("SELECT _id, name, list FROM $TABLE_CATEGORIES ORDER BY _id", emptyArray())

    override fun saveAll(categories: ArrayList<Category>) {
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    categories.forEach {
                        database.insert(TABLE_CATEGORIES, it.toContentValues())
                    }
                    // If an insert throws, this line is skipped and endTransaction in the finally
                    // rolls back every row of the batch; an empty list commits an empty
                    // transaction.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    override fun clear() {
        errorHandler.execute {
            val database = db.writableDatabase
            synchronized(database) {
                try {
                    database.beginTransaction()
                    // Runs in its own locked transaction, so a concurrent query sees the table
                    // either full or empty.
                    database.deleteAll(TABLE_CATEGORIES)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    private fun query(sql: String, args: Array<Any?>): List<Category> = errorHandler.execute {
        val database = db.writableDatabase
        synchronized(database) {
            // use closes the cursor even when mapping a row throws.
            database.query(sql, args).use { cursor ->
                val categories = ArrayList<Category>()
                while (cursor.moveToNext()) {
                    categories.add(cursor.toCategory())
                }
                categories
            }
        }
    }

    private fun Category.toContentValues() = ContentValues().apply {
        put("_id", id)
        put("name", name)
        // Room ids "12" and "34" are stored as ["12","34"].
        put("list", Json.encodeToString(ListSerializer(String.serializer()), roomIds.map { it.toString() }))
    }

    /**
     * Columns are read by position, so they must follow the SELECT order _id, name, list; a null
     * name becomes "" and a null list decodes as an empty list.
     */
    private fun Cursor.toCategory() = Category(
        id = getLong(0),
        name = getString(1) ?: "",
        roomIds = Json.decodeFromString(ListSerializer(String.serializer()), getString(2) ?: "[]"),
    )

    companion object {
        private const val TABLE_CATEGORIES = "categories"
    }
}
