/*
 * Orders categories by name with the supplied collator, so the order follows that collator's
 * locale and strength settings.
 */
package com.pelnorel.android.shard.dao.datastore

import com.pelnorel.android.shard.model.Category
import java.text.Collator

internal class CategoryDataStoreCompareBy(private val collator: Collator) : java.util.Comparator<Category?> {
    override fun compare(o1: Category?, o2: Category?): Int {
        return collator.compare(o1?.name, o2?.name)
    }
}
