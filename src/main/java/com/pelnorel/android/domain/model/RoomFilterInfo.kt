/*
 * Pairs an integer mode with a category id that may be null.
 */
package com.pelnorel.android.domain.model

data class RoomFilterInfo(
    val mode: Int,
    val categoryId: Long?
)
