/*
 * Converts one batch entry object into a CwAPIBatchResult, requiring cmd but giving defaults for
 * the other two fields.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.shard.network.CwAPIBatchResult
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

internal object GetProfileToBatchResult : (JsonObject) -> CwAPIBatchResult {
    override fun invoke(it: JsonObject): CwAPIBatchResult {
        // Throws NullPointerException if cmd is missing or is JSON null.
        val cmd = it["cmd"]!!.jsonPrimitive.contentOrNull!!
        // Falls back to false when status is absent or not an object, or when success is absent or
        // not a boolean. For example, {"cmd":"x"} gives false.
        val success = (
            (
                it["status"] as? JsonObject
                )?.get("success") as? JsonPrimitive
            )?.booleanOrNull ?: false
        // A missing result becomes an empty JSON object, so CwAPIBatchResult never receives null
        // here.
        val result = it["result"] ?: JsonObject(mapOf())
        return CwAPIBatchResult(cmd, success, result)
    }
}
