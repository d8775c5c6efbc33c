/*
 * Supports message search: `search` passes a query, optionally scoped to a room, to the search use
 * case and rethrows its failure to the caller. `fetchLinkPreview` loads previews for a list of
 * links one after another in `viewModelScope`. It reports each successful one together with its
 * index in the input list.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.linkpreview.FetchLinkPreviewUseCase
import com.pelnorel.android.domain.linkpreview.LinkPreview
import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.domain.usecase.MessageSearchUseCaseImpl
import com.pelnorel.android.shard.tracker.Tracker
import kotlinx.coroutines.launch

class MessageSearchViewModel(
    internal val messageSearchUseCase: MessageSearchUseCaseImpl,
    private val fetchLinkPreviewUseCase: FetchLinkPreviewUseCase,
    internal val tracker: Tracker,
) : ViewModel() {

    fun fetchLinkPreview(links: List<Link>, onResponse: (Int, LinkPreview) -> Unit) {
        viewModelScope.launch {
            links.forEachIndexed { index, link ->
                fetchLinkPreviewUseCase.execute(link.url).getOrNull()?.takeIf {
                    it.type == LinkPreview.Type.SUCCESS
                }?.let { linkPreview -> onResponse(index, linkPreview) }
            }
        }
    }

    /**
     * A null `roomId` is passed through to the use case unchanged.
     */
    suspend fun search(query: String, roomId: Long?) = messageSearchUseCase.execute(query, roomId).getOrThrow()
}
