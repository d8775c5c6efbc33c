/*
 * Works like PdfBytesFlow but is driven by editor action events, and the content of each event is
 * ignored.
 */
package com.pelnorel.android.shard.fragment

import com.pelnorel.android.shard.ext.EditorActionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PdfBytesFromEventFlow(
    private val upstream: Flow<EditorActionEvent>,
    private val fragment: PreviewPdfFragment
) : Flow<ByteArray> {

    override suspend fun collect(collector: FlowCollector<ByteArray>) {
        upstream.collect {
            // emit suspends until the collector is done, so loads run one at a time within a
            // collection.
            collector.emit(fragment.pdfViewModel().loadPdfBytes(fragment.filePreviewViewModel().currentFile()))
        }
    }
}
