/*
 * Casts an element to JsonObject via jsonObject, which throws IllegalArgumentException unless
 * SettingJsonObjectFilter screened the element beforehand.
 */
package com.pelnorel.android.shard.domainservice

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object SettingJsonObjectMapper : (JsonElement) -> JsonObject {

    override fun invoke(
        jsonElement: JsonElement,
    ): JsonObject = jsonElement.jsonObject
}
