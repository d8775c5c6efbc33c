/*
 * Declares an empty interface, which CategoryRepositoryImpl uses as the type of its nullable error
 * handler.
 */
package com.pelnorel.android.repository.datasource.category

interface CategoryErrorHandler {}
