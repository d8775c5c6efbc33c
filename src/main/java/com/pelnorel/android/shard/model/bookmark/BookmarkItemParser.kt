/*
 * Turns a JSON array of bookmark entries into BookmarkItems in their original order. Null or
 * non-array input yields an empty list, and an entry is dropped when it is not an object or lacks
 * a numeric room_id, a created_at primitive or a message object.
 */
package com.pelnorel.android.shard.model.bookmark

import com.pelnorel.android.shard.model.Chat
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

object BookmarkItemParser {

    fun parseBookmarkMessageList(element: JsonElement?): List<BookmarkItem> {
        if (element == null) {
            return emptyList()
        }
        return (element as? JsonArray)?.asSequence()?.map {
            it as? JsonObject
        }?.map {
            it?.let { json ->
                val roomId = (json["room_id"] as? JsonPrimitive)?.longOrNull
                // content accepts any primitive, so a numeric created_at keeps its digits as text.
                val createdAt = (json["created_at"] as? JsonPrimitive)?.content
                val messageObj = json["message"] as? JsonObject

                if (roomId == null || createdAt == null || messageObj == null) {
                    return@let null
                }

                BookmarkItem(Chat(roomId, messageObj), createdAt)
            }
        }?.filterNotNull()?.toList() ?: emptyList()

    }
}
