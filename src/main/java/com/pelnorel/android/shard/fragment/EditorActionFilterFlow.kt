/*
 * Passes on only the editor action events whose action id is IME_ACTION_DONE and drops all others.
 */
package com.pelnorel.android.shard.fragment

import android.view.inputmethod.EditorInfo
import com.pelnorel.android.shard.ext.EditorActionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditorActionFilterFlow(
    private val upstream: Flow<EditorActionEvent>
) : Flow<EditorActionEvent> {

    override suspend fun collect(collector: FlowCollector<EditorActionEvent>) {
        upstream.collect { event ->
            if (event.actionId == EditorInfo.IME_ACTION_DONE) {
                collector.emit(event)
            }
        }
    }
}
