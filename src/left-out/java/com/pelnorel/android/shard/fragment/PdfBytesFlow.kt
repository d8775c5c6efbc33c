/*
 * Turns each Unit signal from upstream into one emitted byte array, loaded for whatever file is
 * current when that signal arrives.
 */
package com.pelnorel.android.shard.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PdfBytesFlow(
    private val upstream: Flow<Unit>,
    private val fragment: PreviewPdfFragment
) : Flow<ByteArray> {

    override suspend fun collect(collector: FlowCollector<ByteArray>) {
        upstream.collect {
            collector.emit(fragment.pdfViewModel().loadPdfBytes(fragment.filePreviewViewModel().currentFile()))
        }
    }
}
