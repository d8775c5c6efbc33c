/*
 * Specializes MemoryCacheHolder to keep File objects in memory under Long keys.
 */
package com.pelnorel.android.datasource.local.file

import com.pelnorel.android.datasource.local.common.MemoryCacheHolder
import com.pelnorel.android.repository.datasource.file.File

class FileCacheHolder : MemoryCacheHolder<Long, File>()
