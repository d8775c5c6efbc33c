/*
 * Converts the joinRequests JSON object to and from JoinedGroupChatRoom.JoinRequests, passing each
 * node and the page info to their own adapters. Both methods handle only the object's fields; the
 * parent wraps this adapter with obj(false), which opens and closes the enclosing object.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object JoinedGroupChatRoomImpl_ResponseAdapter_JoinRequests : Adapter<JoinedGroupChatRoom.JoinRequests> {
  val responseNames: List<String> = listOf(
  	"nodes",
    "pageInfo"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinedGroupChatRoom.JoinRequests {
  	var _nodes: List<JoinedGroupChatRoom.Node>? = null
    var _pageInfo: JoinedGroupChatRoom.PageInfo? = null
    while(true) {
      when (reader.selectName(responseNames)) {
				// Nodes use obj(true) because the Node adapter rewinds the reader to read its
				// fragment, and that needs the node object buffered.
				0 -> _nodes = ListAdapter(JoinedGroupChatRoomImpl_ResponseAdapter_Node.obj(true)).fromJson(reader, customScalarAdapters)
        1 -> _pageInfo = JoinedGroupChatRoomImpl_ResponseAdapter_PageInfo.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing nodes or pageInfo key makes !! throw here; if a key repeats, the last value read
    // wins.
    return JoinedGroupChatRoom.JoinRequests(
      nodes = _nodes!!,
      pageInfo = _pageInfo!!
    )
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: JoinedGroupChatRoom.JoinRequests) {
    writer.name("nodes")
    ListAdapter(JoinedGroupChatRoomImpl_ResponseAdapter_Node.obj(true)).toJson(writer, adapters, value.nodes)
    writer.name("pageInfo")
    JoinedGroupChatRoomImpl_ResponseAdapter_PageInfo.obj(false).toJson(writer, adapters, value.pageInfo)
  }
}
