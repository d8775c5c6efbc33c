/*
 * Turns a JSON array of bookmark records into BookmarkItem values, dropping malformed entries
 * instead of failing.
 */
package com.pelnorel.android.domain.model

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

object BookmarkItemParser {

  fun parseBookmarkMessageList(element: JsonElement?): List<BookmarkItem> {
    // A null or non-array element yields an empty list.
    return (element as? JsonArray).orEmpty()
      .asSequence()
      .mapNotNull { it as? JsonObject }
      .mapNotNull { obj ->
        val roomId = (obj["room_id"] as? JsonPrimitive)?.longOrNull ?: return@mapNotNull null
        val createdAt = (obj["created_at"] as? JsonPrimitive)?.content ?: return@mapNotNull null
        val messageObj = obj["message"] as? JsonObject ?: return@mapNotNull null
        // The room id is passed separately because Chat.fromJson takes it alongside the message
        // object.
        val chat = Chat.fromJson(roomId, messageObj)
        BookmarkItem(
          chat = chat,
          createdAt = createdAt,
        )
      }
      .toList()
  }
}
