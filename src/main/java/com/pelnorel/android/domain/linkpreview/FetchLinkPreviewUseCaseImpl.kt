/*
 * Resolves a preview for one href. It URL-encodes the href, then returns a cached preview only if
 * that preview is SUCCESS. Otherwise it asks the repository, and if the result is still
 * IN_PROGRESS it waits five seconds and asks once more.
 */
package com.pelnorel.android.domain.linkpreview

import java.net.URLEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FetchLinkPreviewUseCaseImpl(
  private val linkPreviewRepository: LinkPreviewRepository,
  private val dispatcher: CoroutineDispatcher,
) : FetchLinkPreviewUseCase {
  override suspend fun execute(href: String): Result<LinkPreview> {
    var res: Result<LinkPreview>

    // The encoded href is the key for both getCache and get, so "a b" is looked up as "a+b".
    val targetUrl = withContext(dispatcher) { URLEncoder.encode(href, "UTF-8") }

    val cache = linkPreviewRepository.getCache(targetUrl)
    if (cache?.type == LinkPreview.Type.SUCCESS) {
      res = Result.success(cache)
    } else {
      res = linkPreviewRepository.get(targetUrl)
      if (res.getOrNull()?.type == LinkPreview.Type.IN_PROGRESS) {
        // 作成中のため5秒待って再取得
        delay(5000)
        res = linkPreviewRepository.get(targetUrl)
      }
    }
    return res
  }
}
