/*
 * Converts MemberRole to and from JSON strings for Apollo: reading maps the string through
 * safeValueOf, so an unlisted role such as "OWNER" becomes UNKNOWN__, and writing emits rawValue.
 */
package com.pelnorel.android.datasource.remote.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelnorel.android.datasource.remote.type.MemberRole

public object MemberRole_ResponseAdapter : Adapter<MemberRole> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MemberRole {
    val rawValue = reader.nextString()!!
    return MemberRole.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MemberRole,
  ): Unit {
    // UNKNOWN__ is written back as the text "UNKNOWN__".
    writer.value(value.rawValue)
  }
}
