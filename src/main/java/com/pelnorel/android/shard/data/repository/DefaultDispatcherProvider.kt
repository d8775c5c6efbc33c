/*
 * Supplies Dispatchers.IO to code that takes a DispatcherProvider.
 */
package com.pelnorel.android.shard.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {
    override fun getIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
