/*
 * Forwards each emitted value, cast to CharSequence, with leading and trailing whitespace trimmed.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

class TrimmedTextCollector<T>(private val collector: FlowCollector<CharSequence>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as CharSequence).trim())
    }
}
