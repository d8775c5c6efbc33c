/*
 * Holds one contact search result and converts it between a server JSON object, a database cursor
 * and ContentValues. It mirrors the request record field for field, except that its ninth column
 * is the requested flag instead of a message. Although this is a data class, the hand-written
 * equals and hashCode compare rowId alone, so copy and toString still cover all fields while
 * equality does not.
 */
package com.pelnorel.android.repository.datasource.contact

import com.pelnorel.android.core.ServerSetting
import android.content.ContentValues
import android.database.Cursor
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

data class ContactSearchData(
    var rowId: Long = 0,
    var groupId: Long = 0,
    var name: String = "",
    var organization: String = "",
    var department: String = "",
    var title: String = "",
    var avatarImage: String = "",
    var avatarUrl: String = "",
    var requested: Boolean = false
) {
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
            // The flag is stored as an integer, 1 for true and 0 for false.
            put("requested", if (requested) 1 else 0)
        }
    }

    // Identity is the row id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContactSearchData
        return rowId == other.rowId
    }

    /**
     * Matches equals, since equal row ids always give equal hashes.
     */
    override fun hashCode(): Int {
        return rowId.hashCode()
    }

    companion object {

        @JvmField
        val defaultInstance = ContactSearchData()

        /**
         * Columns are read by position, in the same order toContentValues writes them.
         */
        fun fromCursor(cursor: Cursor): ContactSearchData {
            return ContactSearchData().apply {
                rowId = cursor.getLong(0)
                groupId = cursor.getLong(1)
                name = cursor.getString(2) ?: ""
                organization = cursor.getString(3) ?: ""
                department = cursor.getString(4) ?: ""
                title = cursor.getString(5) ?: ""
                avatarImage = cursor.getString(6) ?: ""
                avatarUrl = cursor.getString(7) ?: ""
                // Only exactly 1 reads as true; 0 or any other integer reads as false.
                requested = cursor.getInt(8) == 1
            }
        }

        fun fromJson(jsonObject: JsonObject): ContactSearchData {
            // A JSON null av counts as absent, so it never becomes the avatar name.
            val av = (jsonObject["av"] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content ?: ""
            return ContactSearchData().apply {
                rowId = (jsonObject["aid"] as? JsonPrimitive)?.longOrNull ?: 0L
                groupId = (jsonObject["gid"] as? JsonPrimitive)?.longOrNull ?: 0L
                name = (jsonObject["nm"] as? JsonPrimitive)?.content ?: ""
                organization = (jsonObject["onm"] as? JsonPrimitive)?.content ?: ""
                department = (jsonObject["dp"] as? JsonPrimitive)?.content ?: ""
                title = (jsonObject["tt"] as? JsonPrimitive)?.content ?: ""
                avatarImage = av
                avatarUrl = av.takeIf { !it.isBlank() }?.let { ServerSetting.url("https://appdata.example/avatar/$it") } ?: ""
                // Every result parsed from JSON is marked requested, whatever the payload
                // contains.
                requested = true
            }
        }
    }
}
