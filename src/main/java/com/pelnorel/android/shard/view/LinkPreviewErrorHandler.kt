/*
 * Handles a failed browser launch for a link preview: logs the error under the view's tag and
 * shows an invalid-link notice.
 */
package com.pelnorel.android.shard.view

import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

class LinkPreviewErrorHandler(private val view: LinkPreviewView) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        view.logger.logWithError(LinkPreviewView.TAG, e)
        view.context.showNotice(false, R.string.invalid_link)
    }
}
