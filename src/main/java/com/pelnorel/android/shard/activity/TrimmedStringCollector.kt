/*
 * Casts each value to CharSequence, trims it and emits the string downstream, and a value of any
 * other type fails the cast.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

internal class TrimmedStringCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as CharSequence).trim().toString())
    }
}
