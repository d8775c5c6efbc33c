/*
 * Converts a timestamp scalar between a JSON number and java.util.Date, treating the number as
 * milliseconds since the epoch, as Date(long) does. Reading accepts Long or Int, widening an Int
 * to Long; any other value, such as a string or a double, throws IllegalArgumentException. Writing
 * emits Date.time.
 */
package com.pelnorel.android.datasource.remote.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

val timeStampAdapter = object : Adapter<Date> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        val number = AnyAdapter.fromJson(reader, customScalarAdapters)
        return when (number) {
            is Long -> Date(number)
            is Int -> Date(number.toLong())
            else -> throw IllegalArgumentException("Expected Long or Int but was $number")
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
        AnyAdapter.toJson(writer, customScalarAdapters, value.time)
    }
}
