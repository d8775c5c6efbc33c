/*
 * Declares the storage operations for Category: lookup by id, listing, bulk save and clearing.
 */
package com.pelnorel.android.repository.datasource.category

interface CategoryDataSource {
    fun findCategory(categoryId: Long): Category?
    fun getAll(): List<Category>
    fun saveAll(categories: ArrayList<Category>)
    fun clear()
}
