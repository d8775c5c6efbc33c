/*
 * Converts the JSON response of the room join requests query to and from its Kotlin model, with
 * one nested adapter object per model type. Parsing runs from Data through Room,
 * OnJoinedGroupChatRoom and JoinRequests down to PageInfo and the Node list. Each fromJson reads
 * known field names in any order and then builds its model. Room and Node read their object twice:
 * a first pass collects __typename, then reader.rewind() replays the same object for a fragment.
 * This is why their callers wrap them with obj(true) buffering. toJson walks the same tree and
 * writes fragment fields flat into the enclosing object.
 */
package com.pelnorel.android.datasource.remote.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.pelnorel.android.datasource.remote.GetRoomJoinRequestsQuery
import com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "LocalVariableName", "RedundantVisibilityModifier")
public object GetRoomJoinRequestsQuery_ResponseAdapter {
  /**
   * @see GetRoomJoinRequestsQuery.Data
   */
  public object Data : Adapter<GetRoomJoinRequestsQuery.Data> {
    /**
     * Each index in this list is what selectName returns, so the when branches below depend on
     * this order; reordering names means renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("room")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomJoinRequestsQuery.Data {
      var room:
          GetRoomJoinRequestsQuery.Room? = null

      // Each pass reads one known field, and the loop stops once selectName returns an index with
      // no branch.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Room is buffered (true) because Room.fromJson rewinds the reader, and nullable so that
          // a JSON null room yields Data(null).
          0 -> room = Room.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the room key is absent, room also stays null here rather than failing.
      return GetRoomJoinRequestsQuery.Data(room)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRoomJoinRequestsQuery.Data,
    ) {
      writer.name("room")
      Room.obj(true).nullable().toJson(writer, customScalarAdapters, value.room)
    }
  }

  /**
   * @see GetRoomJoinRequestsQuery.Room
   */
  public object Room : Adapter<GetRoomJoinRequestsQuery.Room> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomJoinRequestsQuery.Room {
      var __typename: String? = null
      var id: String? = null
      var onJoinedGroupChatRoom:
          GetRoomJoinRequestsQuery.OnJoinedGroupChatRoom? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = idAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The type condition below needs the concrete type, so a missing __typename throws
      // IllegalStateException instead of guessing.
      check(__typename != null) {
        "__typename was not found"
      }

      // Example: with __typename "JoinedGroupChatRoom" the check passes and the same object is
      // read again for the inline fragment. Any other type leaves onJoinedGroupChatRoom null.
      if(possibleTypes("JoinedGroupChatRoom").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
          // The reader goes back to the start of this object so OnJoinedGroupChatRoom can read
          // joinRequests, which the first loop did not read.
          reader.rewind()
          onJoinedGroupChatRoom = OnJoinedGroupChatRoom.fromJson(reader, customScalarAdapters)
      }

      return GetRoomJoinRequestsQuery.Room(
          __typename = __typename,
          id = id!!,
          onJoinedGroupChatRoom = onJoinedGroupChatRoom,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRoomJoinRequestsQuery.Room,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      idAdapter.toJson(writer, customScalarAdapters, value.id)
      // Fragment fields are written into the same object as __typename and id, matching the flat
      // shape fromJson expects. A null fragment adds nothing.
      value.onJoinedGroupChatRoom?.let { OnJoinedGroupChatRoom.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @see GetRoomJoinRequestsQuery.OnJoinedGroupChatRoom
   */
  public object OnJoinedGroupChatRoom : Adapter<GetRoomJoinRequestsQuery.OnJoinedGroupChatRoom> {
    public val RESPONSE_NAMES: List<String> = listOf("joinRequests")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomJoinRequestsQuery.OnJoinedGroupChatRoom {
      var joinRequests:
          GetRoomJoinRequestsQuery.JoinRequests? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // joinRequests is non-null in the model, so if it is absent the !! below throws.
          0 -> joinRequests = JoinRequests.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRoomJoinRequestsQuery.OnJoinedGroupChatRoom(
          joinRequests = joinRequests!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRoomJoinRequestsQuery.OnJoinedGroupChatRoom,
    ) {
      writer.name("joinRequests")
      JoinRequests.obj().toJson(writer, customScalarAdapters, value.joinRequests)
    }
  }

  /**
   * @see GetRoomJoinRequestsQuery.JoinRequests
   */
  public object JoinRequests : Adapter<GetRoomJoinRequestsQuery.JoinRequests> {
    public val RESPONSE_NAMES: List<String> = listOf("pageInfo", "nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomJoinRequestsQuery.JoinRequests {
      var pageInfo:
          GetRoomJoinRequestsQuery.PageInfo? = null
      var nodes:
          List<GetRoomJoinRequestsQuery.Node>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Each element is buffered because Node.fromJson rewinds the reader. An empty array
          // gives an empty list.
          1 -> nodes = Node.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both pageInfo and nodes are required; if either is missing, a NullPointerException is
      // thrown.
      return GetRoomJoinRequestsQuery.JoinRequests(
          pageInfo = pageInfo!!,
          nodes = nodes!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRoomJoinRequestsQuery.JoinRequests,
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("nodes")
      Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * @see GetRoomJoinRequestsQuery.Node
   */
  public object Node : Adapter<GetRoomJoinRequestsQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomJoinRequestsQuery.Node {
      var __typename: String? = null

      // Only __typename is taken in this pass; all other fields are left for the fragment adapter
      // after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the fragment's fields from the start of the same object
      reader.rewind()
      val roomJoinRequestFragment = RoomJoinRequestFragmentImpl_ResponseAdapter.RoomJoinRequestFragment.fromJson(reader, customScalarAdapters)

      // Without the rewind the fragment adapter would start at the end of the object and find none
      // of its fields.
      return GetRoomJoinRequestsQuery.Node(
          __typename = __typename!!,
          roomJoinRequestFragment = roomJoinRequestFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRoomJoinRequestsQuery.Node,
    ) {

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same open object right after __typename, with no
      // nested key.
      RoomJoinRequestFragmentImpl_ResponseAdapter.RoomJoinRequestFragment.toJson(writer, customScalarAdapters, value.roomJoinRequestFragment)
    }
  }

  /**
   * @see GetRoomJoinRequestsQuery.PageInfo
   */
  public object PageInfo : Adapter<GetRoomJoinRequestsQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomJoinRequestsQuery.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endCursor accepts JSON null and also stays null if absent. hasNextPage must be
          // present, or the !! below throws.
          0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRoomJoinRequestsQuery.PageInfo(
          endCursor = endCursor,
          hasNextPage = hasNextPage!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRoomJoinRequestsQuery.PageInfo,
    ) {
      writer.name("endCursor")
      // endCursor is always written, as JSON null when the value is null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}
