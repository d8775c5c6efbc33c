/*
 * Puts a read-through memory cache in front of CategoryDataSourceImpl. Reads check
 * categoryMemoryCacheHolder first, while saves, clears and full loads update the cache and then
 * delegate.
 */
package com.pelnorel.android.datasource.local.category

import com.pelnorel.android.repository.datasource.category.Category
import com.pelnorel.android.repository.datasource.category.CategoryDataSource

class CategoryDataSourceMemoryCacheImpl(
    val dataSource: CategoryDataSourceImpl,
    val categoryMemoryCacheHolder: CategoryCacheHolder
): CategoryDataSource {
    override fun findCategory(id: Long): Category? {
        if (categoryMemoryCacheHolder.contains(id)) {
            return categoryMemoryCacheHolder.getCached(id) as Category?
        }
        // A null result is not cached, so repeated lookups of a missing id reach dataSource each
        // time.
        return dataSource.findCategory(id)?.also { categoryMemoryCacheHolder.putCached(id, it) }
    }

    override fun saveAll(list: ArrayList<Category>) {
        list.forEach { categoryMemoryCacheHolder.putCached(it.id, it) }
        return dataSource.saveAll(list)
    }

    override fun clear() {
        categoryMemoryCacheHolder.cache.clear()
        return dataSource.clear()
    }

    /**
     * Always reads dataSource, never the cache, and then caches each returned category by its id.
     */
    override fun getAll(): List<Category> {
        return dataSource.getAll().onEach {
            categoryMemoryCacheHolder.putCached(it.id, it)
        }
    }
}
