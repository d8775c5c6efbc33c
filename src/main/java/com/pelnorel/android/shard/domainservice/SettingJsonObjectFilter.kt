/*
 * Passes only JsonObject elements, screening out primitives and arrays before
 * SettingJsonObjectMapper runs.
 */
package com.pelnorel.android.shard.domainservice

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal object SettingJsonObjectFilter : (JsonElement) -> Boolean {

    override fun invoke(
        jsonElement: JsonElement,
    ): Boolean = jsonElement is JsonObject
}
