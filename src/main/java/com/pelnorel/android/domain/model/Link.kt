/*
 * Pairs a URL with a link type and code; plain URLs become external links.
 */
package com.pelnorel.android.domain.model

data class Link(val type: LinkType, val url: String, val linkCode: String) {
  constructor(url: String) : this(LinkType.EXTERNAL_LINK, url, "")

  enum class LinkType {
    EXTERNAL_LINK, INVITATION_LINK
  }
}
