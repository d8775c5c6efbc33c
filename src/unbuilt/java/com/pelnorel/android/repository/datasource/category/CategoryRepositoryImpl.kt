package com.pelnorel.android.repository.datasource.category

import com.pelnorel.android.domain.repository.CategoryRepository
import com.pelnorel.android.shard.errorhandler.repository.category.CategoryErrorHandlerImpl

class CategoryRepositoryImpl(internal val dataSource: CategoryDataSource, errorHandler: CategoryErrorHandlerImpl?) : CategoryRepository {

    /**
     * Stored as CategoryErrorHandler; this compiles only because CategoryErrorHandlerImpl
     * implements it.
     */
    private val errorHandler: CategoryErrorHandler? = errorHandler

}
