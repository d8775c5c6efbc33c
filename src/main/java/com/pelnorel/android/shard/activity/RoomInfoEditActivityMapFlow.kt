/*
 * Wraps a string flow so that every value reaching the collector is first trimmed by
 * TrimmedStringCollector.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoomInfoEditActivityMapFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TrimmedStringCollector(collector))
    }
}
