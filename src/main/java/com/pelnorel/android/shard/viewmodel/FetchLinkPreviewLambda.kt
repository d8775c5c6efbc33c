/*
 * Starts one coroutine per link in the given scope, each fetching that link's preview through
 * FetchLinkPreviewItemLambda; invoke returns once all are launched, not when they finish.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.domain.linkpreview.LinkPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fetch link preview lambda
 */
internal class FetchLinkPreviewLambda(
  private val links: List<Link>,
  private val viewModel: TimelineViewModel,
  private val callback: (Int, LinkPreview) -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Each coroutine completes on its own, so callbacks can arrive in any order; the index tells
    // the caller which link a preview belongs to.
    links.forEachIndexed { index, link ->
      scope.launch {
        FetchLinkPreviewItemLambda(
          viewModel,
          link,
          callback,
          index,
        ).invoke()
      }
    }
  }
}
