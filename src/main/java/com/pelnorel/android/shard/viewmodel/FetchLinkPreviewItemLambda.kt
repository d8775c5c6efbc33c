/*
 * Fetches one link's preview through the view model's use case and passes it, with the link's list
 * index, to the callback; failed fetches and non-SUCCESS previews are dropped without calling it.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.linkpreview.LinkPreview
import com.pelnorel.android.domain.model.Link

/**
 * Fetch link preview item lambda
 */
internal class FetchLinkPreviewItemLambda(
  private val viewModel: TimelineViewModel,
  private val link: Link,
  private val callback: (Int, LinkPreview) -> Unit,
  private val index: Int,
) {
  suspend fun invoke() {
    viewModel.fetchLinkPreviewUseCase.execute(link.url)
      .getOrNull()
      ?.takeIf { it.type == LinkPreview.Type.SUCCESS }
      ?.let { callback(index, it) }
  }
}
