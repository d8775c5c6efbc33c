/*
 * Saves the bytes under the input field's current text, with a success notice.
 */
package com.pelnorel.android.shard.fragment

internal fun PreviewPdfFragment.onPdfBytesLoaded(bytes: ByteArray) {
    savePdf(bytes, binding().input.text.toString(), notifySuccess = true).execute()
}
