/*
 * Names the memory cache used for categories; its map still accepts any key and value.
 */
package com.pelnorel.android.datasource.local.category

import com.pelnorel.android.datasource.local.common.MemoryCacheHolder
import com.pelnorel.android.repository.datasource.category.Category

class CategoryCacheHolder : MemoryCacheHolder<Long, Category>()
