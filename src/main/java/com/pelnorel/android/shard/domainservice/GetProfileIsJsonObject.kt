/*
 * Predicate that is true only for JSON elements that are objects, the same condition
 * GetProfileToJsonObject needs to avoid throwing.
 */
package com.pelnorel.android.shard.domainservice

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal object GetProfileIsJsonObject : (JsonElement) -> Boolean {
    override fun invoke(it: JsonElement): Boolean = it is JsonObject
}
