/*
 * Reads the message_id field as text, giving null when the element isn't an object or lacks that
 * field.
 */
package com.pelnorel.android.shard.domainservice

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal val MessageIdMapper: (JsonElement) -> String? = {
  val root = it as? JsonObject
  (root?.get("message_id") as? JsonPrimitive)?.content
}
