/*
 * Orders categories by collated name and breaks ties by id, so categories whose names collate
 * equal still get a fixed order.
 */
package com.pelnorel.android.shard.ui.category

import com.pelnorel.android.domain.model.Category

class CategoryNameThenIdComparator(
    private val primaryComparator: CategoryNameComparator
) : Comparator<Category> {
    override fun compare(o1: Category, o2: Category): Int {
        val primary = primaryComparator.compare(o1, o2)
        return if (primary != 0) {
            primary
        } else {
            o1.id.compareTo(o2.id)
        }
    }
}
