/*
 * Models storage limits; it is built either through serialization or by reading a raw JSON object
 * field by field.
 */
package com.pelnorel.android.shard.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

@Serializable
class Limit(
  val storage: Storage?
) {
  // Missing or non-numeric storage values fall back to -1
  constructor(jsonObject: JsonObject) : this(
    storage = jsonObject["storage"]?.let { it as? JsonObject }?.let {
      // A nested object or array under the key also yields -1, because the cast to JsonPrimitive
      // fails.
      val account = it["account"]?.let { it as? JsonPrimitive }?.longOrNull ?: -1L
      val option = it["option"]?.let { it as? JsonPrimitive }?.longOrNull ?: -1L
      val total = it["total"]?.let { it as? JsonPrimitive }?.longOrNull ?: -1L

      Storage(account, option, total)
    }
  )

  /**
   * Written out because a plain class has no generated toString.
   */
  override fun toString() = "Limit(storage=$storage)"

  @Serializable
  data class Storage(val account: Long, val option: Long, val total: Long)

}
