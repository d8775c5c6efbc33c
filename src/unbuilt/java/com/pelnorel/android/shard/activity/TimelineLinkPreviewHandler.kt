package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.viewmodel.TimelineViewModel

class TimelineLinkPreviewHandler(
    val viewModel: TimelineViewModel
) : ((List<String>, ((String, Any?) -> Unit)) -> Unit) {
    /**
     * Passes the messages and callback on unchanged, and results arrive through onResult.
     */
    override fun invoke(messages: List<String>, onResult: ((String, Any?) -> Unit)) {
        viewModel.fetchLinkPreview(messages, onResult)
    }
}
