/*
 * Converts the join-request page's pagination info to and from JoinedGroupChatRoom.PageInfo,
 * reading endCursor and hasNextPage inside an object the caller has already opened.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JoinedGroupChatRoomImpl_ResponseAdapter_PageInfo : Adapter<JoinedGroupChatRoom.PageInfo> {
  val responseNames: List<String> = listOf(
  	"endCursor",
    "hasNextPage"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinedGroupChatRoom.PageInfo {
  	var _endCursor: String? = null
    var _hasNextPage: Boolean? = null
    while(true) {
      when (reader.selectName(responseNames)) {
				// endCursor may be null or absent, and both leave it null, so {"hasNextPage":
				// false} gives PageInfo(null, false).
				0 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // hasNextPage is required: without it !! throws instead of assuming this is the last page.
    return JoinedGroupChatRoom.PageInfo(
      endCursor = _endCursor,
      hasNextPage = _hasNextPage!!
    )
  }

  /**
   * endCursor is always written, as JSON null when there is none.
   */
  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: JoinedGroupChatRoom.PageInfo) {
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, adapters, value.endCursor)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, adapters, value.hasNextPage)
  }
}
