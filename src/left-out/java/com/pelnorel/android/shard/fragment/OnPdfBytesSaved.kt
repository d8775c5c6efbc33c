/*
 * Identical to onPdfBytesLoaded: saves the bytes under the input text, with a success notice.
 */
package com.pelnorel.android.shard.fragment

internal fun PreviewPdfFragment.onPdfBytesSaved(bytes: ByteArray) {
    savePdf(bytes, binding().input.text.toString(), notifySuccess = true).execute()
}
