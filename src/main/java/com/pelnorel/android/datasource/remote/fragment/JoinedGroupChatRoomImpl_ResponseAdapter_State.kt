/*
 * Converts the room's state object, which holds only messageReaderState, to and from
 * JoinedGroupChatRoom.State by passing the inner object to the MessageReaderState adapter.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object JoinedGroupChatRoomImpl_ResponseAdapter_State : Adapter<JoinedGroupChatRoom.State> {
  val responseNames: List<String> = listOf(
  	"messageReaderState"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinedGroupChatRoom.State {
  	var _messageReaderState: JoinedGroupChatRoom.MessageReaderState? = null
    while(true) {
      when (reader.selectName(responseNames)) {
				// obj(false) opens and closes the nested messageReaderState object around that
				// adapter, which only handles its fields.
				0 -> _messageReaderState = JoinedGroupChatRoomImpl_ResponseAdapter_MessageReaderState.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The nested state is required, so a state object without messageReaderState makes !! throw.
    return JoinedGroupChatRoom.State(
      messageReaderState = _messageReaderState!!
    )
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: JoinedGroupChatRoom.State) {
    writer.name("messageReaderState")
    JoinedGroupChatRoomImpl_ResponseAdapter_MessageReaderState.obj(false).toJson(writer, adapters, value.messageReaderState)
  }
}
