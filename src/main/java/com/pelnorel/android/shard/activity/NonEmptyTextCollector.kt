/*
 * Forwards whether each emitted value, cast to CharSequence, is non-empty, so whitespace-only text
 * still gives true.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyTextCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as CharSequence).isNotEmpty())
    }
}
