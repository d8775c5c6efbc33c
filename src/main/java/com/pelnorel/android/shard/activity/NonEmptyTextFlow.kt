/*
 * Turns a text flow into a Boolean flow that is true for non-empty text, by collecting the source
 * through NonEmptyTextCollector.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyTextFlow(private val source: Flow<CharSequence>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NonEmptyTextCollector(collector))
    }
}
