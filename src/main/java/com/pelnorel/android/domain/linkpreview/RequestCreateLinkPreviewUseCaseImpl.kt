package com.pelnorel.android.domain.linkpreview

import java.net.URLEncoder

class RequestCreateLinkPreviewUseCaseImpl(
  private val linkPreviewRepository: LinkPreviewRepository,
) : RequestCreateLinkPreviewUseCase {
  override suspend fun execute(hrefs: ArrayList<String>) {
    // Duplicates are dropped before encoding, so each href is fetched once.
    hrefs.distinct().map { URLEncoder.encode(it, "UTF-8") }.forEach {
      // Fetches only hrefs not yet cached; the result is discarded.
      if (!linkPreviewRepository.containsCache(it)) {
        linkPreviewRepository.get(it)
      }
    }
  }
}
