/*
 * Holds storage limits that can be decoded by the generated serializer or built from a raw
 * JsonObject. The JsonObject constructor never fails on bad input. If storage is missing or is not
 * an object, storage is null. If a field is missing, non-numeric or null, it becomes -1. For
 * example, {"storage":{"account":5}} gives Storage(5, -1, -1).
 */
package com.pelnorel.android.repository.datasource.account

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

@Serializable
class LimitData(
    /**
     * @see Storage
     */
    val storage: Storage?,
) {
    /**
     * @param obj
     *  {
     *      "storage": {
     *          "account": {Long},
     *          "option": {Long},
     *          "total": {Long}
     *      }
     *  }
     */
    constructor(obj: JsonObject) : this(
        (obj["storage"] as? JsonObject)?.let { storageJson ->
            Storage(
                account = (storageJson["account"] as? JsonPrimitive)?.longOrNull ?: -1L,
                option = (storageJson["option"] as? JsonPrimitive)?.longOrNull ?: -1L,
                total = (storageJson["total"] as? JsonPrimitive)?.longOrNull ?: -1L,
            )
        },
    )

    /**
     * Prints under the name Limit. Because Storage is a data class, its three values appear in the
     * output.
     */
    override fun toString(): String {
        return "Limit(storage=$storage)"
    }

    /**
     * The JsonObject constructor puts -1 in any field it could not read as a Long.
     */
    @Serializable
    data class Storage(
        /** -1 の場合もあり */
        val account: Long,
        /** -1 の場合もあり */
        val option: Long,
        /** -1 の場合もあり */
        val total: Long,
    )
}
