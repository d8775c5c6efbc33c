/*
 * Pairs a Chat with its bookmark creation time, kept as raw text.
 */
package com.pelnorel.android.domain.model

data class BookmarkItem(
  val chat: Chat,
  val createdAt: String,
)
