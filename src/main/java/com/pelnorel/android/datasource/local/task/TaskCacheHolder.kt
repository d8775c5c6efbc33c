/*
 * Fixes the generic memory cache holder to String keys and Task values.
 */
package com.pelnorel.android.datasource.local.task

import com.pelnorel.android.datasource.local.common.MemoryCacheHolder
import com.pelnorel.android.repository.datasource.task.Task

class TaskCacheHolder : MemoryCacheHolder<String, Task>()
