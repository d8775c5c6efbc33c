/*
 * Reads and writes one join-request node, which carries both its __typename and the fields of
 * RoomJoinRequestFragment in the same JSON object.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JoinedGroupChatRoomImpl_ResponseAdapter_Node : Adapter<JoinedGroupChatRoom.Node> {
  val responseNames: List<String> = listOf(
  	"__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinedGroupChatRoom.Node {
  	var _typename: String? = null
    while(true) {
      when (reader.selectName(responseNames)) {
				0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // After the loop the reader is past the object's fields, so rewind returns it to the object's
    // start for the fragment adapter to read them again; this relies on the node being buffered by
    // obj(true) in the JoinRequests adapter.
    reader.rewind()
    val _roomJoinRequestFragment = RoomJoinRequestFragmentImpl_ResponseAdapter.RoomJoinRequestFragment.fromJson(reader, customScalarAdapters)

    return JoinedGroupChatRoom.Node(
      __typename = _typename!!,
      roomJoinRequestFragment = _roomJoinRequestFragment
    )
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: JoinedGroupChatRoom.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, adapters, value.__typename)
    // The fragment's fields are written into the same object right after __typename, with no
    // nested name.
    RoomJoinRequestFragmentImpl_ResponseAdapter.RoomJoinRequestFragment.toJson(writer, adapters, value.roomJoinRequestFragment)
  }
}
