/*
 * Converts the messageReaderState object, whose only field is the muted flag, to and from
 * JoinedGroupChatRoom.MessageReaderState. The State adapter wraps it with obj(false), which
 * supplies the surrounding braces.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JoinedGroupChatRoomImpl_ResponseAdapter_MessageReaderState : Adapter<JoinedGroupChatRoom.MessageReaderState> {
  val responseNames: List<String> = listOf(
  	"muted"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinedGroupChatRoom.MessageReaderState {
  	var _muted: Boolean? = null
    while(true) {
      when (reader.selectName(responseNames)) {
				0 -> _muted = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing muted key makes !! throw, so the flag is never defaulted to false.
    return JoinedGroupChatRoom.MessageReaderState(
      muted = _muted!!
    )
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: JoinedGroupChatRoom.MessageReaderState) {
    writer.name("muted")
    BooleanAdapter.toJson(writer, adapters, value.muted)
  }
}
