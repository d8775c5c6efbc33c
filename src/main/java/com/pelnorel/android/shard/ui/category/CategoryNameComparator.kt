/*
 * Orders categories by name via the injected ICU Collator, following that collator's locale rules.
 */
package com.pelnorel.android.shard.ui.category

import android.icu.text.Collator
import com.pelnorel.android.domain.model.Category

class CategoryNameComparator(private val collator: Collator) : Comparator<Category> {
    override fun compare(o1: Category, o2: Category): Int {
        return collator.compare(o1.name, o2.name)
    }
}
