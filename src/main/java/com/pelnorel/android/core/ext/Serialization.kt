/*
 * Adds small helpers for JsonObject. withField builds a new object with key set or replaced.
 */
package com.pelnorel.android.core.ext

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

fun JsonObject.withField(key: String, value: JsonElement): JsonObject =
    JsonObject(toMutableMap().apply { set(key, value) })

fun JsonObject.hasKey(key: String): Boolean = containsKey(key)
