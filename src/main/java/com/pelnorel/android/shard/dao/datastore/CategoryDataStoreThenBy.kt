/*
 * Uses category id to break ties left by the wrapped comparator; for two categories named "Work"
 * with ids 5 and 9, id 5 sorts first.
 */
package com.pelnorel.android.shard.dao.datastore

import com.pelnorel.android.shard.model.Category

internal class CategoryDataStoreThenBy(private val primaryComparator: java.util.Comparator<Category?>) : java.util.Comparator<Category?> {
    override fun compare(o1: Category?, o2: Category?): Int {
        val compared = primaryComparator.compare(o1, o2)
        if (compared != 0) {
            return compared
        }
        // compareValues puts a null id before any non-null id.
        return compareValues(o1?.id, o2?.id)
    }
}
