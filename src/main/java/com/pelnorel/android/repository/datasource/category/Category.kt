/*
 * Holds a category's id, name and room ids, with list elements of unspecified type.
 */
package com.pelnorel.android.repository.datasource.category

data class Category (
    val id: Long,
    val name: String,
    val roomIds: List<*>)
