/*
 * Reads the "enabled" flag from a JSON object, defaulting to false.
 */
package com.pelnorel.android.shard.domainservice

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

internal object EnabledFlagReader : (JsonObject) -> Boolean {

    override fun invoke(jsonObject: JsonObject): Boolean =
        jsonObject["enabled"]?.let {
            it as? JsonPrimitive
        }?.let {
            // The result is false when the key is missing, the value is not a primitive, or the
            // content is not a boolean.
            it.booleanOrNull
        } ?: false
}
