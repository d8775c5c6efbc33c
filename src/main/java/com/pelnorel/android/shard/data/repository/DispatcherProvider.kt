/*
 * Hides where the I/O dispatcher comes from, so a different one can be supplied.
 */
package com.pelnorel.android.shard.data.repository

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun getIoDispatcher(): CoroutineDispatcher
}
