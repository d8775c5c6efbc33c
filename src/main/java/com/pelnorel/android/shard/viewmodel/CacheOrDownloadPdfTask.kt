/*
 * Suspends until a file's PDF bytes are available, returning the companion's pdfCache entry for
 * the file's id when present and otherwise downloading through downloadPdf.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.CwFile

private class CacheOrDownloadPdfTask(
    private val file: CwFile,
    private val viewModel: PreviewPdfViewModel,
) {

    suspend fun run(): ByteArray {
        val cache = PreviewPdfViewModel.pdfCache[file.id]
        return if (cache != null) {
            cache
        } else {
            PreviewPdfViewModel.downloadPdf(file, viewModel)
        }
    }
}
