/*
 * Converts DirectChatRoom between JSON and its model, with one Apollo adapter per nesting level:
 * DirectChatRoom passes directMembers to DirectMembers, which reads a list through Node. Each
 * fromJson fills nullable locals while selectName matches known keys, then builds the object with
 * !!, so any missing field throws. Each toJson writes the same names in the same nesting.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pelnorel.android.datasource.remote.adapter.idAdapter

object DirectChatRoomImpl_ResponseAdapter {
  object DirectChatRoom : Adapter<com.pelnorel.android.datasource.remote.fragment.DirectChatRoom> {
    val RESPONSE_NAMES = listOf("directMembers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.DirectChatRoom {
      // Stays null until the directMembers key is met; the !! below then throws if the response
      // never held that key.
      var _directMembers: com.pelnorel.android.datasource.remote.fragment.DirectChatRoom.DirectMembers? = null
      while(true) {
        // selectName gives the index of the next key within RESPONSE_NAMES; any other result ends
        // the loop, which also happens at the object's end.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) wraps the nested adapter so it opens and closes the inner JSON object
          // itself, reading it straight from the stream without buffering.
          0 -> _directMembers = DirectMembers.obj(false)
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pelnorel.android.datasource.remote.fragment.DirectChatRoom(
        directMembers = _directMembers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.DirectChatRoom,
    ) {
      writer.name("directMembers")
      DirectMembers.obj(false)
          .toJson(writer, customScalarAdapters, value.directMembers)
    }
  }

  object DirectMembers :
      Adapter<com.pelnorel.android.datasource.remote.fragment.DirectChatRoom.DirectMembers> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.DirectChatRoom.DirectMembers {
      var _nodes: List<com.pelnorel.android.datasource.remote.fragment.DirectChatRoom.Node>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is read by Node's adapter, so an empty JSON array gives an empty
          // nodes list rather than null.
          0 -> _nodes = ListAdapter(
              Node.obj(false)
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pelnorel.android.datasource.remote.fragment.DirectChatRoom.DirectMembers(
        nodes = _nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.DirectChatRoom.DirectMembers,
    ) {
      writer.name("nodes")
      ListAdapter(
          Node.obj(false)
      ).toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<com.pelnorel.android.datasource.remote.fragment.DirectChatRoom.Node> {
    val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.DirectChatRoom.Node {
      var _id: String? = null
      var _name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"id":"7","name":"Ann"}, selectName returns 0 then 1, then the loop ends and the
          // result is Node(id = "7", name = "Ann"); if name is absent, _name stays null and the !!
          // throws.
          0 -> _id = idAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pelnorel.android.datasource.remote.fragment.DirectChatRoom.Node(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.DirectChatRoom.Node,
    ) {
      writer.name("id")
      idAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
