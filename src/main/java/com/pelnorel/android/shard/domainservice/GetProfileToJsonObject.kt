/*
 * Casts a JSON element to a JsonObject and throws IllegalArgumentException when it is not one;
 * GetProfileIsJsonObject tests the same condition.
 */
package com.pelnorel.android.shard.domainservice

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object GetProfileToJsonObject : (JsonElement) -> JsonObject {
    override fun invoke(it: JsonElement): JsonObject = it.jsonObject
}
