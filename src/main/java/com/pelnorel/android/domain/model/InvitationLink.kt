/*
 * Wraps an invitation URL with fields read from JSON. A missing or non-primitive key yields an
 * empty string or zero.
 */
package com.pelnorel.android.domain.model

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

class InvitationLink(val url: String, data: JsonObject) {

    val description: String = (data["public_description"] as? JsonPrimitive)?.content ?: ""

    /**
     * True only when the value parses as integer 1, so "2", "true" or a missing key give false.
     */
    val joinNeedAccept: Boolean = ((data["join_need_accept"] as? JsonPrimitive)?.intOrNull ?: 0) == 1

    val icon: String = (data["icon"] as? JsonPrimitive)?.content ?: ""

    val roomId: Long = (data["room_id"] as? JsonPrimitive)?.longOrNull ?: 0

    val name: String = (data["name"] as? JsonPrimitive)?.content ?: ""

    companion object
}
