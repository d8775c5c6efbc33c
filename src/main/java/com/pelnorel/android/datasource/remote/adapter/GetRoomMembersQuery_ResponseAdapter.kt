/*
 * Converts the JSON response of the room-members query to and from its Kotlin model. Data reads an
 * optional room. Room reads __typename and id; for three room types it then rewinds and reads the
 * members block through OnJoinedChatRoom. Members reads pageInfo and a list of edges, and each
 * Edge rewinds so that the shared room-member edge fragment adapter can read the same object
 * again. Because reading relies on rewind, the objects that rewind are wrapped with obj(true) by
 * their callers. Writing follows the same field order as reading.
 */
package com.pelnorel.android.datasource.remote.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.pelnorel.android.datasource.remote.GetRoomMembersQuery
import com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragmentImpl_ResponseAdapter

object GetRoomMembersQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  object Data : Adapter<GetRoomMembersQuery.Data> {
    /**
     * The index returned by selectName is the position in this list, so 0 means "room"; any other
     * result ends the loop.
     */
    public val responseNames: List<String> = listOf("room")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomMembersQuery.Data {
      var _room: GetRoomMembersQuery.Room? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // The room is buffered because Room.fromJson rewinds the reader to read the members
          // fragment, and nullable lets a JSON null come back as null.
          0 -> _room = Room.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the "room" key never appears, room stays null instead of failing.
      return GetRoomMembersQuery.Data(
        room = _room
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        GetRoomMembersQuery.Data) {
      writer.name("room")
      Room.obj(true).nullable().toJson(writer, customScalarAdapters, value.room)
    }
  }

  /**
   * @nodoc
   */
  object PageInfo : Adapter<GetRoomMembersQuery.PageInfo> {
    public val responseNames: List<String> = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomMembersQuery.PageInfo {
      var _endCursor: String? = null
      var _hasNextPage: Boolean? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing hasNextPage throws NullPointerException through !!, while endCursor may stay
      // null.
      return GetRoomMembersQuery.PageInfo(
        endCursor = _endCursor,
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        GetRoomMembersQuery.PageInfo) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * @nodoc
   */
  object Edge : Adapter<GetRoomMembersQuery.Edge> {
    public val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomMembersQuery.Edge {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has already moved past the fields, so the reader goes back to the start of the
      // edge object and the fragment adapter reads it again from there. This only works because
      // Members wraps each edge with obj(true).
      reader.rewind()
      val roomMemberEdgeFragment =
          RoomMemberEdgeFragmentImpl_ResponseAdapter.RoomMemberEdgeFragment.fromJson(reader,
          customScalarAdapters)

      return GetRoomMembersQuery.Edge(
        __typename = _typename!!,
        roomMemberEdgeFragment = roomMemberEdgeFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        GetRoomMembersQuery.Edge) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own fields into the same object right after __typename, without a
      // name of its own.
      RoomMemberEdgeFragmentImpl_ResponseAdapter.RoomMemberEdgeFragment.toJson(writer,
          customScalarAdapters, value.roomMemberEdgeFragment)
    }
  }

  /**
   * @nodoc
   */
  object OnJoinedChatRoom : Adapter<GetRoomMembersQuery.OnJoinedChatRoom> {
    public val responseNames: List<String> = listOf("members")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomMembersQuery.OnJoinedChatRoom {
      var _members: GetRoomMembersQuery.Members? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _members = Members.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The members block is required, so its absence throws NullPointerException.
      return GetRoomMembersQuery.OnJoinedChatRoom(
        members = _members!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        GetRoomMembersQuery.OnJoinedChatRoom) {
      writer.name("members")
      Members.obj(false).toJson(writer, customScalarAdapters, value.members)
    }
  }

  /**
   * @nodoc
   */
  object Members : Adapter<GetRoomMembersQuery.Members> {
    public val responseNames: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomMembersQuery.Members {
      var _pageInfo: GetRoomMembersQuery.PageInfo? = null
      var _edges: List<GetRoomMembersQuery.Edge>? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _pageInfo = PageInfo.obj(false).fromJson(reader, customScalarAdapters)
          // Each edge is buffered because Edge.fromJson rewinds. The list itself must be present
          // and non-null, or the !! below throws.
          1 -> _edges = Edge.obj(true).let { ListAdapter(it) }.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetRoomMembersQuery.Members(
        pageInfo = _pageInfo!!,
        edges = _edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        GetRoomMembersQuery.Members) {
      writer.name("pageInfo")
      PageInfo.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj(true).let { ListAdapter(it) }.toJson(writer, customScalarAdapters,
          value.edges)
    }
  }

  /**
   * @nodoc
   */
  object Room : Adapter<GetRoomMembersQuery.Room> {
    public val responseNames: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRoomMembersQuery.Room {
      var _typename: String? = null
      var _id: String? = null
      var _onJoinedChatRoom: GetRoomMembersQuery.OnJoinedChatRoom? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The id goes through the custom idAdapter, which rejects non-string values.
          1 -> _id = idAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type test below needs the typename, so checkNotNull throws IllegalStateException with
      // this message when it is absent.
      var typename = _typename
      checkNotNull(typename) {
        "__typename was not found"
      }

      // The members fragment is only read for room types that can carry it
      if (possibleTypes("MyChatRoom", "JoinedGroupChatRoom", "DirectChatRoom").evaluate(
          customScalarAdapters.adapterContext.variables(), typename,
          customScalarAdapters.adapterContext, null)) {
        // The loop consumed the object, so reading restarts from its beginning, and
        // OnJoinedChatRoom picks out only "members". For example, with typename "DirectChatRoom"
        // onJoinedChatRoom is filled, while any other typename leaves it null.
        reader.rewind()
        _onJoinedChatRoom = OnJoinedChatRoom.fromJson(reader, customScalarAdapters)
      }

      return GetRoomMembersQuery.Room(
        __typename = _typename!!,
        id = _id!!,
        onJoinedChatRoom = _onJoinedChatRoom
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        GetRoomMembersQuery.Room) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      idAdapter.toJson(writer, customScalarAdapters, value.id)
      // Members are written only when present, so rooms of the other types emit only __typename
      // and id.
      if (value.onJoinedChatRoom != null) {
        OnJoinedChatRoom.toJson(writer, customScalarAdapters, value.onJoinedChatRoom)
      }
    }
  }
}
