/*
 * Named category with a list of strings, mapped to and from a database row where the list is one
 * JSON array column, for example ["a","b"].
 */
package com.pelnorel.android.shard.model

import android.content.ContentValues
import android.database.Cursor
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class Category {
    var id: Long = 0
    var name: String = ""
    var list: List<String> = ArrayList()

    companion object {
        fun fromCursor(cursor: Cursor): Category {
            return Category().apply {
                id = cursor.getLong(0)
                name = cursor.getString(1)
                // Reads columns by position, 0 to 2; the list text must be a JSON array of
                // strings, or decoding throws.
                list = Json.decodeFromString(ListSerializer(String.serializer()), cursor.getString(2))
            }
        }
    }

    fun toContentValues(): ContentValues {
        return ContentValues().also {
            it.put("_id", id)
            it.put("name", name)
            it.put("list", Json.encodeToString(ListSerializer(String.serializer()), list))
        }
    }
}
