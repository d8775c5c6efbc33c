/*
 * Fetches link previews over HTTP on the injected dispatcher and keeps each successful result in
 * an in-memory map keyed by the requested url. get builds the request from the data source's
 * locale and the encoded url, then decodes the JSON reply into the domain LinkPreview. getCache
 * and containsCache only read that map and never touch the network.
 */
package com.pelnorel.android.repository.datasource.linkpreview

import com.pelnorel.android.core.ServerSetting
import com.pelnorel.android.datasource.remote.LinkPreviewDataSourceImpl
import com.pelnorel.android.domain.linkpreview.LinkPreview
import com.pelnorel.android.domain.linkpreview.LinkPreviewRepository
import com.pelnorel.android.shard.LocaleProviderImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

class LinkPreviewRepositoryImpl constructor(
  private val linkPreviewDataSource: LinkPreviewDataSource,
  private val dispatcher: CoroutineDispatcher
) : LinkPreviewRepository {
  private val cache = ConcurrentHashMap<String, LinkPreview>()

  override suspend fun get(url: String): Result<LinkPreview> {
    return withContext(dispatcher) {
      // Casting to the concrete class lets okhttpClient and localeProvider be read. Any other
      // LinkPreviewDataSource throws ClassCastException here, outside runCatching, so it escapes
      // get instead of becoming a failed Result.
      linkPreviewDataSource as LinkPreviewDataSourceImpl
      // The target url is URL-encoded in UTF-8, so its own ? and & do not split the outer query
      // string.
      val request: Request = Request.Builder()
          .url(ServerSetting.url("https://linkpreview.service.example/v1/link-preview?lang=${(linkPreviewDataSource.localeProvider as LocaleProviderImpl).languageCode}&url=${URLEncoder.encode(url, "UTF-8")}"))
          .build()
      // Any exception from the call, the status check or decoding becomes a failed Result.
      runCatching {
        val response = linkPreviewDataSource.okhttpClient
            .newCall(request)
            .execute()
        // Closing releases the connection before throwing, since the body is never read on this
        // path.
        if (!response.isSuccessful) {
          response.close()
          throw IllegalStateException("LinkPreview get failure, code = ${response.code}")
        }

        val responseBody = response.body?.use { responseBody -> responseBody.string() }
        // A missing body is decoded as an empty JSON object
        val linkPreviewResponse: LinkPreviewResponse = responseBody?.let { s ->
          Json.decodeFromJsonElement(
              LinkPreviewResponse.serializer(),
              Json.parseToJsonElement(s) as JsonObject
          )
        } ?: Json.decodeFromJsonElement(LinkPreviewResponse.serializer(), JsonObject(mapOf()))
        linkPreviewResponse
      }.map { linkPreviewResponse ->
        val linkPreview = LinkPreview(
            type = when (linkPreviewResponse.type) {
              LinkPreviewResponse.Type.SUCCESS -> LinkPreview.Type.SUCCESS
              LinkPreviewResponse.Type.NO_DATA -> LinkPreview.Type.NO_DATA
              LinkPreviewResponse.Type.NO_TITLE -> LinkPreview.Type.NO_TITLE
              LinkPreviewResponse.Type.IN_PROGRESS -> LinkPreview.Type.IN_PROGRESS
            },
            title = linkPreviewResponse.title,
            url = linkPreviewResponse.url,
            image = linkPreviewResponse.image?.let { image -> LinkPreview.Image(url = image.url) },
            favicon = linkPreviewResponse.favicon?.let { favicon ->
              LinkPreview.Favicon(
                  url = favicon.url
              )
            }
        )
        // Only successful decodes reach the cache. It is keyed by the caller's url, not the
        // response url, so getCache must be given the same string.
        cache[url] = linkPreview
        linkPreview
      }
    }
  }

  override fun getCache(href: String): LinkPreview? = cache[href]

  override fun containsCache(href: String): Boolean = cache.containsKey(href)
}
