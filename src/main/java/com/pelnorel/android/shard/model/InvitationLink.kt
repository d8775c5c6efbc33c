/*
 * Reads invitation link details out of a JSON object, using empty or zero defaults for keys that
 * are missing or not primitives.
 */
package com.pelnorel.android.shard.model

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

class InvitationLink(
    val linkId: String,
    jsonObject: JsonObject,
) {
    val description: String = (jsonObject["public_description"] as? JsonPrimitive)?.content ?: ""
    /**
     * True only when join_need_accept parses as the integer 1, so "1" or 1 gives true, and "yes"
     * or an absent key gives false.
     */
    val joinNeedAccept: Boolean = ((jsonObject["join_need_accept"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0) == 1

    init {
        // The header value is read but not kept.
        if (jsonObject["header"] != JsonNull) {
            (jsonObject["header"] as? JsonPrimitive)?.content
        }
    }

    val icon: String = (jsonObject["icon"] as? JsonPrimitive)?.content ?: ""
    /**
     * A non-numeric room_id yields 0.
     */
    val roomId: Long = (jsonObject["room_id"] as? JsonPrimitive)?.longOrNull ?: 0L
    val name: String = (jsonObject["name"] as? JsonPrimitive)?.content ?: ""

    companion object
}
