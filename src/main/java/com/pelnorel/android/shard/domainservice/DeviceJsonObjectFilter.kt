/*
 * Keeps only JSON objects from a devices array, so DeviceMapper's jsonObject access cannot throw.
 */
package com.pelnorel.android.shard.domainservice

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal object DeviceJsonObjectFilter : (JsonElement) -> Boolean {

    override fun invoke(element: JsonElement): Boolean =
        element is JsonObject
}
