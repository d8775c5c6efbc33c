/*
 * Small helpers for kotlinx JsonObject.
 */
package com.pelnorel.android.shard.ext

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Exposes containsKey as a function value.
 */
val JsonObject.hasKey: (key: String) -> Boolean
  get() = ::containsKey

/**
 * Copies the entries and adds or replaces key. It returns a new object and leaves the receiver
 * unchanged.
 */
fun JsonObject.putValue(key: String, value: JsonElement): JsonObject {
  val map = toMutableMap()
  map.put(key, value)
  return JsonObject(map)
}
