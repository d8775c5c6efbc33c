package com.pelnorel.android.shard.errorhandler.repository.category

import android.content.Context
import com.pelnorel.android.core.Logger
import com.pelnorel.android.repository.datasource.category.CategoryErrorHandler

/**
 * The category repository's error handler; it holds what a handler needs to notify the user and
 * log.
 */
class CategoryErrorHandlerImpl(
    val context: Context,
    val logger: Logger
) : CategoryErrorHandler
