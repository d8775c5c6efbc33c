/*
 * Both callers shown pass URL-encoded hrefs as keys. get suspends and returns a Result, while
 * getCache returns a stored preview or null.
 */
package com.pelnorel.android.domain.linkpreview

interface LinkPreviewRepository {
  suspend fun get(href: String): Result<LinkPreview>
  fun getCache(href: String): LinkPreview?
  fun containsCache(href: String): Boolean
}
