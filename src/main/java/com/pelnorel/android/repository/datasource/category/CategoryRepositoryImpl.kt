/*
 * Implements CategoryRepository over a CategoryDataSource, forwarding clear and converting domain
 * categories before saving.
 */
package com.pelnorel.android.repository.datasource.category

import com.pelnorel.android.domain.repository.CategoryRepository
import com.pelnorel.android.domain.model.Category as DomainCategory
import com.pelnorel.android.shard.errorhandler.repository.category.CategoryErrorHandlerImpl

class CategoryRepositoryImpl(internal val dataSource: CategoryDataSource, errorHandler: CategoryErrorHandlerImpl?) : CategoryRepository {

    private val errorHandler: CategoryErrorHandler? = errorHandler

    fun clear() = dataSource.clear()

    /**
     * Builds one Category per element in input order, with items becoming roomIds, so an empty
     * input saves an empty list.
     */
    fun saveAll(categories: ArrayList<DomainCategory>) =
        dataSource.saveAll(categories.mapTo(arrayListOf()) { Category(it.id, it.name, it.items) })

}
