/*
 * Passes the list of links and the result callback unchanged to the view model's fetchLinkPreview,
 * which calls back with an Int and a LinkPreview.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.linkpreview.LinkPreview
import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.shard.viewmodel.TimelineViewModel

class TimelineLinkPreviewHandler(
    val viewModel: TimelineViewModel
) : ((List<Link>, ((Int, LinkPreview) -> Unit)) -> Unit) {
    override fun invoke(messages: List<Link>, onResult: ((Int, LinkPreview) -> Unit)) {
        viewModel.fetchLinkPreview(messages, onResult)
    }
}
