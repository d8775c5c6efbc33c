/*
 * Converts the JSON response of RoomListQuery to and from its Kotlin model objects, with one
 * adapter object per nested type. Reading descends from Data to Viewer to JoinedRooms, which
 * splits into a list of Node entries and a PageInfo. Each Node hands its JSON object to
 * OnJoinedChatRoom. That adapter reads __typename, fills at most one of three inline fragments
 * whose type name matches, and always reads the JoinedChatRoom fragment. The fragment readers
 * depend on the reader being rewound to the start of the current object before every pass, so one
 * node's keys are read several times. Writing walks the same tree and emits each field name before
 * its value.
 */
package com.pelnorel.android.datasource.remote.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.pelnorel.android.datasource.remote.RoomListQuery
import com.pelnorel.android.datasource.remote.fragment.DirectChatRoomImpl_ResponseAdapter
import com.pelnorel.android.datasource.remote.fragment.JoinedChatRoomImpl_ResponseAdapter
import com.pelnorel.android.datasource.remote.fragment.JoinedGroupChatRoomImpl_ResponseAdapter_JoinRequests
import com.pelnorel.android.datasource.remote.fragment.JoinedGroupChatRoomImpl_ResponseAdapter_JoinedGroupChatRoom
import com.pelnorel.android.datasource.remote.fragment.JoinedGroupChatRoomImpl_ResponseAdapter_State

/**
 * Groups the adapters as singletons whose only field is a fixed key list, so one instance serves
 * every read and write.
 */
object RoomListQuery_ResponseAdapter {

  /**
   * Adapter for the query root, where viewer is optional: {"viewer":null}, or no viewer key at
   * all, yields Data(viewer = null).
   */
  object Data: Adapter<RoomListQuery.Data> {
    private val responseNames = listOf(
            "viewer"
    )

    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): RoomListQuery.Data {
      var _viewer: RoomListQuery.Viewer? = null
      // Loops over the object's keys until selectName returns anything but 0; opening and closing
      // the object is left to the obj wrapper the caller used.
      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(false) adds the object begin and end handling around Viewer, and nullable() lets a
          // JSON null through as null instead of handing it to Viewer.
          0 -> _viewer =
                  RoomListQuery_ResponseAdapter.Viewer.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RoomListQuery.Data(
            viewer = _viewer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: RoomListQuery.Data) {
      writer.name("viewer")
      // The same nullable wrapper used for reading writes a JSON null when value.viewer is null.
      RoomListQuery_ResponseAdapter.Viewer.obj(false).nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  /**
   * Unlike Data.viewer, joinedRooms is required here.
   */
  object Viewer: Adapter<RoomListQuery.Viewer> {
    private val responseNames = listOf(
            "joinedRooms"
    )

    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): RoomListQuery.Viewer {
      var _joinedRooms: RoomListQuery.JoinedRooms? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _joinedRooms =
                  RoomListQuery_ResponseAdapter.JoinedRooms.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the joinedRooms key never appeared, _joinedRooms is still null and the !! throws
      // NullPointerException.
      return RoomListQuery.Viewer(
            joinedRooms = _joinedRooms!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: RoomListQuery.Viewer) {
      writer.name("joinedRooms")
      RoomListQuery_ResponseAdapter.JoinedRooms.obj(false).toJson(writer, customScalarAdapters, value.joinedRooms)
    }
  }

  object JoinedRooms: Adapter<RoomListQuery.JoinedRooms> {
    /**
     * selectName returns the index in this list, so "nodes" maps to branch 0 and "pageInfo" to
     * branch 1; reordering the list without the branches would swap the fields.
     */
    private val responseNames = listOf(
            "nodes",
            "pageInfo"
    )

    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): RoomListQuery.JoinedRooms {
      var _nodes: List<RoomListQuery.Node>? = null
      var _pageInfo: RoomListQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // Node is wrapped with obj(true), which buffers each element so that Node and
          // OnJoinedChatRoom can rewind within it. The other adapters here use obj(false) because
          // their own fromJson never rewinds.
          0 -> _nodes =
                  ListAdapter(RoomListQuery_ResponseAdapter.Node.obj(true)).fromJson(reader, customScalarAdapters)
          1 -> _pageInfo =
                  RoomListQuery_ResponseAdapter.PageInfo.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required, so a response missing either fails here with NullPointerException.
      // An empty nodes array gives an empty list.
      return RoomListQuery.JoinedRooms(
            nodes = _nodes!!,
            pageInfo = _pageInfo!!
      )
    }

    /**
     * Keys are written as nodes and then pageInfo; fromJson accepts them in either order because
     * it matches them by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: RoomListQuery.JoinedRooms) {
      writer.name("nodes")
      ListAdapter(RoomListQuery_ResponseAdapter.Node.obj(true)).toJson(writer, customScalarAdapters, value.nodes)

      writer.name("pageInfo")
      RoomListQuery_ResponseAdapter.PageInfo.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object PageInfo: Adapter<RoomListQuery.PageInfo> {
    private val responseNames = listOf(
            "endCursor",
            "hasNextPage"
    )

    /**
     * Example: {"endCursor":null,"hasNextPage":false} gives PageInfo(endCursor = null, hasNextPage
     * = false). If hasNextPage is absent, the !! below throws.
     */
    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): RoomListQuery.PageInfo {
      var _endCursor: String? = null
      var _hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RoomListQuery.PageInfo(
            endCursor = _endCursor,
            hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: RoomListQuery.PageInfo) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Reads one JSON object twice: first for __typename, then again through OnJoinedChatRoom. The
   * result is built for every node whatever its typename.
   */
  object Node: Adapter<RoomListQuery.Node> {
    private val responseNames = listOf(
            "__typename"
    )

    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): RoomListQuery.Node {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed the object's keys. Without rewinding, OnJoinedChatRoom
      // would find no __typename and its check would fail.
      reader.rewind()
      val _onJoinedChatRoom = RoomListQuery_ResponseAdapter.OnJoinedChatRoom.fromJson(reader, customScalarAdapters)
      return RoomListQuery.Node(
            __typename = _typename!!,
            onJoinedChatRoom = _onJoinedChatRoom
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: RoomListQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnJoinedChatRoom writes its keys into the object already opened for this node and does not
      // open one of its own.
      RoomListQuery_ResponseAdapter.OnJoinedChatRoom.toJson(writer, customScalarAdapters, value.onJoinedChatRoom)

    }
  }

  /**
   * Resolves the node's concrete room kind from __typename. Example: typename "DirectChatRoom"
   * sets onDirectChatRoom, while onJoinedGroupChatRoom and onMyChatRoom stay null. A typename
   * matching none of the three leaves all of them null. joinedChatRoom is filled in every case.
   */
  object OnJoinedChatRoom: Adapter<RoomListQuery.OnJoinedChatRoom> {
    internal val responseNames = listOf(
            "__typename"
    )
    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): RoomListQuery.OnJoinedChatRoom {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with IllegalStateException and this message, instead of
      // reaching the type checks below, which need the name.
      check(_typename != null) {
        "__typename was not found"
      }
      // The context supplies the variables passed to each evaluate call below.
      val adapterContext = customScalarAdapters.adapterContext
      // Each inline fragment is read only when the typename matches its type condition
      val _onJoinedGroupChatRoom =
              if (possibleTypes("JoinedGroupChatRoom").evaluate(adapterContext.variables(), _typename, adapterContext, null)) {
                // Each fragment reader consumes the object's keys, so every matching branch
                // rewinds first and makes its own full pass. The checks run in the order group,
                // direct, my.
                reader.rewind()
                RoomListQuery_ResponseAdapter.OnJoinedGroupChatRoom.fromJson(reader, customScalarAdapters)
              }
              else null

      val _onDirectChatRoom =
              if (possibleTypes("DirectChatRoom").evaluate(adapterContext.variables(), _typename, adapterContext, null)) {
                reader.rewind()
                RoomListQuery_ResponseAdapter.OnDirectChatRoom.fromJson(reader, customScalarAdapters)
              }
              else null

      val _onMyChatRoom =
              if (possibleTypes("MyChatRoom").evaluate(adapterContext.variables(), _typename, adapterContext, null)) {
                reader.rewind()
                RoomListQuery_ResponseAdapter.OnMyChatRoom.fromJson(reader, customScalarAdapters)
              }
              else null

      // This rewind is needed even when no branch matched, because the __typename loop above has
      // already moved the reader.
      reader.rewind()
      // Reads the JoinedChatRoom fragment from the same node, after any inline fragment has been
      // read.
      val _joinedChatRoom = JoinedChatRoomImpl_ResponseAdapter.JoinedChatRoom.fromJson(reader, customScalarAdapters)
      return RoomListQuery.OnJoinedChatRoom(
              __typename = _typename,
              onJoinedGroupChatRoom = _onJoinedGroupChatRoom,
              onDirectChatRoom = _onDirectChatRoom,
              onMyChatRoom = _onMyChatRoom,
              joinedChatRoom = _joinedChatRoom
      )
    }

    /**
     * Writes __typename, then only the inline fragments that are non-null, then the shared
     * fragment. All of them go out as keys of one flat object, just as fromJson read them from one
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: RoomListQuery.OnJoinedChatRoom) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onJoinedGroupChatRoom?.let { RoomListQuery_ResponseAdapter.OnJoinedGroupChatRoom.toJson(writer, customScalarAdapters, it) }
      value.onDirectChatRoom?.let { RoomListQuery_ResponseAdapter.OnDirectChatRoom.toJson(writer, customScalarAdapters, it) }
      value.onMyChatRoom?.let { RoomListQuery_ResponseAdapter.OnMyChatRoom.toJson(writer, customScalarAdapters, it) }
      val fragment = value.joinedChatRoom
      JoinedChatRoomImpl_ResponseAdapter.JoinedChatRoom.toJson(writer, customScalarAdapters, fragment)
    }
  }

  /**
   * OnJoinedChatRoom calls this reader only when __typename matches DirectChatRoom.
   */
  object OnDirectChatRoom: Adapter<RoomListQuery.OnDirectChatRoom> {
    internal val responseNames = listOf(
            "__typename"
    )
    /**
     * Of the DirectChatRoom fragment, only directMembers is written, nested as its own object
     * through obj(false).
     */
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RoomListQuery.OnDirectChatRoom
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val fragment = value.directChatRoom
      writer.name("directMembers")
      DirectChatRoomImpl_ResponseAdapter.DirectMembers.obj(false).toJson(writer, customScalarAdapters, fragment.directMembers)
    }

    /**
     * __typename is required: the !! below throws if the loop never saw it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoomListQuery.OnDirectChatRoom {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so fromJson starts from the node's first field, not from just after
      // __typename.
      reader.rewind()
      val _directChatRoom = DirectChatRoomImpl_ResponseAdapter.DirectChatRoom.fromJson(reader, customScalarAdapters)
      return RoomListQuery.OnDirectChatRoom(
              __typename = _typename!!,
              directChatRoom = _directChatRoom
      )
    }
  }

  /**
   * Wraps the JoinedGroupChatRoom fragment for nodes whose typename matches JoinedGroupChatRoom.
   */
  object OnJoinedGroupChatRoom: Adapter<RoomListQuery.OnJoinedGroupChatRoom> {
    internal val responseNames = listOf(
            "__typename"
    )
    /**
     * Writes the fragment as flat keys: six booleans, two nullable strings and headerImageUrl
     * through NullableAnyAdapter. Then role, followed by state and joinRequests as nested objects.
     */
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RoomListQuery.OnJoinedGroupChatRoom
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val fragment = value.joinedGroupChatRoom
      writer.name("listingMemberAllowed")
      BooleanAdapter.toJson(writer, customScalarAdapters, fragment.listingMemberAllowed)
      writer.name("uploadingFileAllowed")
      BooleanAdapter.toJson(writer, customScalarAdapters, fragment.uploadingFileAllowed)
      writer.name("creatingTaskAllowed")
      BooleanAdapter.toJson(writer, customScalarAdapters, fragment.creatingTaskAllowed)
      writer.name("sendingMessageAllowed")
      BooleanAdapter.toJson(writer, customScalarAdapters, fragment.sendingMessageAllowed)
      writer.name("needAcceptanceToJoin")
      BooleanAdapter.toJson(writer, customScalarAdapters, fragment.needAcceptanceToJoin)
      writer.name("isPublic")
      BooleanAdapter.toJson(writer, customScalarAdapters, fragment.isPublic)
      writer.name("linkName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.linkName)
      writer.name("publicDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.publicDescription)
      writer.name("headerImageUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, fragment.headerImageUrl)
      writer.name("role")
      // role goes through writer.value directly as its rawValue, with no adapter.
      writer.value(fragment.role.rawValue)
      writer.name("state")
      JoinedGroupChatRoomImpl_ResponseAdapter_State.obj(false).toJson(writer, customScalarAdapters, fragment.state)
      writer.name("joinRequests")
      JoinedGroupChatRoomImpl_ResponseAdapter_JoinRequests.obj(false).toJson(writer, customScalarAdapters, fragment.joinRequests)
    }

    /**
     * __typename is read here only to fill the wrapper; every fragment field comes from the
     * separate pass made by the fragment reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoomListQuery.OnJoinedGroupChatRoom {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so read() reads the whole node, including __typename.
      reader.rewind()
      val _joinedGroupChatRoom = JoinedGroupChatRoomImpl_ResponseAdapter_JoinedGroupChatRoom.read(reader, customScalarAdapters)
      return RoomListQuery.OnJoinedGroupChatRoom(
              __typename = _typename!!,
              joinedGroupChatRoom = _joinedGroupChatRoom
      )
    }
  }

  /**
   * Wraps a MyChatRoom node as the JoinedChatRoom fragment. OnJoinedChatRoom also reads that
   * fragment for every node, so a MyChatRoom node goes through that fragment reader twice.
   */
  object OnMyChatRoom: Adapter<RoomListQuery.OnMyChatRoom> {
    internal val responseNames = listOf(
            "__typename"
    )
    /**
     * Writes __typename and then the JoinedChatRoom fragment's keys into the same object the
     * caller opened.
     */
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RoomListQuery.OnMyChatRoom
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val fragment = value.joinedChatRoom
      JoinedChatRoomImpl_ResponseAdapter.JoinedChatRoom.toJson(writer, customScalarAdapters, fragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoomListQuery.OnMyChatRoom {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so fromJson reads the whole node, including __typename.
      reader.rewind()
      val _joinedChatRoom = JoinedChatRoomImpl_ResponseAdapter.JoinedChatRoom.fromJson(reader, customScalarAdapters)
      return RoomListQuery.OnMyChatRoom(
              __typename = _typename!!,
              joinedChatRoom = _joinedChatRoom
      )
    }
  }
}
