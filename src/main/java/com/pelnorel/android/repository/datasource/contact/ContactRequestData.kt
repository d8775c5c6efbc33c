/*
 * Holds one contact request row and converts it between a server JSON object, a database cursor
 * and ContentValues. fromJson reads short keys from the payload, toContentValues writes the same
 * nine fields under column names, and fromCursor reads them back by column position, so any cursor
 * projection must follow that order. Equality and hashing depend on rowId alone, so sets and maps
 * treat two requests with the same row id as one even when their other fields differ.
 */
package com.pelnorel.android.repository.datasource.contact

import com.pelnorel.android.core.ServerSetting
import android.content.ContentValues
import android.database.Cursor
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

class ContactRequestData {
    var rowId: Long = 0L
    var groupId: Long = 0L
    var name: String = ""
    var organization: String = ""
    var department: String = ""
    var title: String = ""
    var avatarImage: String = ""
    var avatarUrl: String = ""
    var message: String = ""

    /**
     * The keys follow the order fromCursor reads, from _id at index 0 to message at index 8.
     */
    fun toContentValues(): ContentValues {
        return ContentValues(9).apply {
            put("_id", rowId)
            put("groupId", groupId)
            put("name", name)
            put("organization", organization)
            put("department", department)
            put("title", title)
            put("avatarImage", avatarImage)
            put("avatarUrl", avatarUrl)
            put("message", message)
        }
    }

    // Identity is the row id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes instead of using an is check rejects subclasses, which keeps equals
        // symmetric.
        if (javaClass != other?.javaClass) return false
        other as ContactRequestData
        return rowId == other.rowId
    }

    override fun hashCode(): Int {
        return rowId.hashCode()
    }

    companion object {

        /**
         * Empty request with rowId 0 and every text field blank.
         */
        @JvmField
        val defaultInstance = ContactRequestData()

        /**
         * A null text column becomes an empty string, so no field of the result is null.
         */
        fun fromCursor(cursor: Cursor): ContactRequestData {
            return ContactRequestData().apply {
                rowId = cursor.getLong(0)
                groupId = cursor.getLong(1)
                name = cursor.getString(2) ?: ""
                organization = cursor.getString(3) ?: ""
                department = cursor.getString(4) ?: ""
                title = cursor.getString(5) ?: ""
                avatarImage = cursor.getString(6) ?: ""
                avatarUrl = cursor.getString(7) ?: ""
                message = cursor.getString(8) ?: ""
            }
        }

        fun fromJson(jsonObject: JsonObject): ContactRequestData {
            // An absent, null or non-primitive key yields "".
            val av = (jsonObject["av"] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content ?: ""
            return ContactRequestData().apply {
                // longOrNull also parses numeric strings, so "aid":"42" gives 42, while a missing
                // or non-numeric value gives 0.
                rowId = (jsonObject["aid"] as? JsonPrimitive)?.longOrNull ?: 0L
                groupId = (jsonObject["gid"] as? JsonPrimitive)?.longOrNull ?: 0L
                name = (jsonObject["nm"] as? JsonPrimitive)?.content ?: ""
                organization = (jsonObject["onm"] as? JsonPrimitive)?.content ?: ""
                department = (jsonObject["dp"] as? JsonPrimitive)?.content ?: ""
                title = (jsonObject["tt"] as? JsonPrimitive)?.content ?: ""
                avatarImage = av
                // A blank or whitespace-only av leaves avatarUrl empty; otherwise, for av "abc",
                // ServerSetting.url receives the avatar path ending in /avatar/abc.
                avatarUrl = av.takeIf { !it.isBlank() }?.let { ServerSetting.url("https://appdata.example/avatar/$it") } ?: ""
                message = (jsonObject["mg"] as? JsonPrimitive)?.content ?: ""
            }
        }
    }
}
