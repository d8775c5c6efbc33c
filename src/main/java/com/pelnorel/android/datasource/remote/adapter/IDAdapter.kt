/*
 * Reads an ID scalar through AnyAdapter and casts it to String, so a numeric or other non-string
 * value fails with ClassCastException; writing hands the string back to AnyAdapter.
 */
package com.pelnorel.android.datasource.remote.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

val idAdapter = object : Adapter<String> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String =
        AnyAdapter.fromJson(reader, customScalarAdapters) as String

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: String
    ) =
        AnyAdapter.toJson(writer, customScalarAdapters, value)
}
