/*
 * Wraps a text flow so that every collector gets trimmed text, routing the source through
 * TrimmedTextCollector on each collect.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrimmedTextFlow(private val source: Flow<CharSequence>) : Flow<CharSequence> {
    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        source.collect(TrimmedTextCollector(collector))
    }
}
