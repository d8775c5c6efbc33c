/*
 * Converts the JoinedChatRoom GraphQL fragment between JSON and Kotlin model objects, with one
 * Apollo Adapter object for each nested selection. Each fromJson loops over reader.selectName,
 * stores every matched field in a nullable local, leaves the loop once selectName returns an index
 * outside its list, and then builds the model, asserting non-null on required fields. Each toJson
 * writes the same fields in the same order as its responseNames list. The JoinedChatRoom adapter
 * delegates to State, Members, MyTasks and Messages; Members delegates to PageInfo and to a list
 * of Edge; Edge rewinds the reader and passes the same object to the RoomMemberEdgeFragment
 * adapter.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pelnorel.android.datasource.remote.adapter.idAdapter
import com.pelnorel.android.datasource.remote.adapter.timeStampAdapter
import java.util.Date

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "SimplifyNestedEachInScopeFunction", "SimplifyWhenWithBooleanConstantCondition", "unused")
/**
 * Groups the adapters so that nested ones can refer to each other by short name, as in
 * State.obj(false) inside JoinedChatRoom.
 */
object JoinedChatRoomImpl_ResponseAdapter {
  /**
   * Reads one member edge in two passes over the same JSON object: first for __typename, then,
   * after a rewind, for the fields of the RoomMemberEdgeFragment fragment.
   */
  object Edge : Adapter<com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Edge> {
    /**
     * Only __typename is matched here; every other key in the edge object belongs to the fragment
     * and is read on the second pass.
     */
    val responseNames: List<String> = listOf(
      "__typename",
    )

    /**
     * Relies on the reader being rewindable, which is why Members wraps this adapter with
     * obj(true) rather than obj(false).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Edge {
      var __typename: String? = null
      // Any selectName result other than 0 breaks the loop, so this pass stops once __typename has
      // been read and no other listed name remains.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from the start
      reader.rewind()
      // The fragment adapter reads from the rewound position, so it sees the whole edge object,
      // including the __typename already consumed above.
      val roomMemberEdgeFragment = RoomMemberEdgeFragmentImpl_ResponseAdapter.RoomMemberEdgeFragment.fromJson(reader, customScalarAdapters)

      return com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Edge(
          __typename = __typename!!,
        roomMemberEdgeFragment = roomMemberEdgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Edge
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own fields straight after __typename with no name call of its own,
      // so both parts end up in one JSON object.
      RoomMemberEdgeFragmentImpl_ResponseAdapter.RoomMemberEdgeFragment.toJson(writer, customScalarAdapters, value.roomMemberEdgeFragment)
    }
  }

  /**
   * Maps the paging block of the members connection, where the cursor may be null but the
   * next-page flag must be present.
   */
  object PageInfo : Adapter<com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.PageInfo> {
    val responseNames: List<String> = listOf(
      "endCursor",
      "hasNextPage",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // NullableStringAdapter accepts a JSON null, so {"endCursor": null, "hasNextPage":
          // false} yields PageInfo(null, false).
          0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.PageInfo(
        endCursor = endCursor,
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.PageInfo
    ) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Holds the member connection: one PageInfo plus the list of edges, both required.
   */
  object Members : Adapter<com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Members> {
    val responseNames: List<String> = listOf(
      "pageInfo",
      "edges",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Members {
      var pageInfo: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.PageInfo? = null
      var edges: List<com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Edge>? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(false) handles the surrounding braces of the nested object, so PageInfo.fromJson
          // only ever sees its fields.
          0 -> pageInfo = PageInfo.obj(false).fromJson(reader, customScalarAdapters)
          // obj(true) buffers each edge object so that the rewind inside Edge.fromJson can go back
          // to its start; ListAdapter then applies this to every array element, and an empty array
          // gives an empty list.
          1 -> edges = Edge.obj(true).let { ListAdapter(it) }.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either key missing makes the matching assertion throw; an empty edges list is accepted.
      return com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Members(
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Members
    ) {
      writer.name("pageInfo")
      // Uses the same obj wrapping as fromJson, so reads and writes stay symmetric.
      PageInfo.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      // The buffered flag in obj(true) affects reading; on writing, each edge becomes one JSON
      // object holding __typename and the fragment's fields.
      Edge.obj(true).let { ListAdapter(it) }.toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Wraps only a count of tasks; the count is required and read as a JSON integer.
   */
  object MyTasks : Adapter<com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.MyTasks> {
    val responseNames: List<String> = listOf(
      "totalCount",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.MyTasks {
      var totalCount: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if totalCount was absent from the object.
      return com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.MyTasks(
        totalCount = totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.MyTasks
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Same shape as MyTasks but for the room's messages, again holding only a required count.
   */
  object Messages : Adapter<com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Messages> {
    val responseNames: List<String> = listOf(
      "totalCount",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Messages {
      var totalCount: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if totalCount was absent from the object.
      return com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Messages(
        totalCount = totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Messages
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Combines the reader counts, which are required, with the task state, which may be null.
   */
  object State : Adapter<com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.State> {
    val responseNames: List<String> = listOf(
      "messageReaderState",
      "taskAssigneeState",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.State {
      var messageReaderState: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.MessageReaderState? = null
      var taskAssigneeState: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.TaskAssigneeState? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> messageReaderState = MessageReaderState.obj(false).fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null pass through as a Kotlin null; without it, a null value
          // would be handed to the object adapter.
          1 -> taskAssigneeState = TaskAssigneeState.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.State(
        messageReaderState = messageReaderState!!,
        taskAssigneeState = taskAssigneeState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.State
    ) {
      writer.name("messageReaderState")
      MessageReaderState.obj(false).toJson(writer, customScalarAdapters, value.messageReaderState)
      writer.name("taskAssigneeState")
      // For a null taskAssigneeState, nullable() writes a JSON null instead of calling the object
      // adapter.
      TaskAssigneeState.obj(false).nullable().toJson(writer, customScalarAdapters, value.taskAssigneeState)
    }
  }

  /**
   * Holds three required integer counts; all three must be present, or construction throws.
   */
  object MessageReaderState : Adapter<com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.MessageReaderState> {
    val responseNames: List<String> = listOf(
      "unreadCount",
      "readCount",
      "unreadMentionCount",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.MessageReaderState {
      // The three locals start at null, so the !! assertions below tell "never seen" apart from
      // any integer value, including zero.
      var unreadCount: Int? = null
      var readCount: Int? = null
      var unreadMentionCount: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> unreadCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> readCount = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unreadMentionCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"unreadCount": 3, "readCount": 10, "unreadMentionCount": 0} gives
      // MessageReaderState(3, 10, 0); dropping any one key makes its assertion throw.
      return com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.MessageReaderState(
        unreadCount = unreadCount!!,
        readCount = readCount!!,
        unreadMentionCount = unreadMentionCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.MessageReaderState
    ) {
      writer.name("unreadCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.unreadCount)
      writer.name("readCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.readCount)
      writer.name("unreadMentionCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.unreadMentionCount)
    }
  }

  /**
   * Wraps a single required integer; State only calls it through nullable(), so a null object
   * never reaches this adapter.
   */
  object TaskAssigneeState : Adapter<com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.TaskAssigneeState> {
    val responseNames: List<String> = listOf(
      "openTaskCount",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.TaskAssigneeState {
      var openTaskCount: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> openTaskCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the object existed but had no openTaskCount key.
      return com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.TaskAssigneeState(
        openTaskCount = openTaskCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.TaskAssigneeState
    ) {
      writer.name("openTaskCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.openTaskCount)
    }
  }

  /**
   * Top-level adapter for the fragment; it mixes built-in scalars, the custom idAdapter and
   * timeStampAdapter, and the nested adapters declared above.
   */
  object JoinedChatRoom : Adapter<com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom> {
    /**
     * The index of each name here is the branch number in the when below, so reordering or
     * inserting names requires renumbering those branches.
     */
    val responseNames: List<String> = listOf(
      "id",
      "name",
      "description",
      "iconImageUrl",
      "lastUpdatedTime",
      "state",
      "pinned",
      "memberId",
      "members",
      "myTasks",
      "messages",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      // Typed Any because AnyAdapter returns whatever JSON value it reads: a string, a number, a
      // map or a list.
      var iconImageUrl: Any? = null
      var lastUpdatedTime: Date? = null
      var state: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.State? = null
      var pinned: Boolean? = null
      var memberId: Int? = null
      var members: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Members? = null
      var myTasks: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.MyTasks? = null
      var messages: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom.Messages? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // The id goes through idAdapter, the custom scalar adapter, rather than through
          // StringAdapter.
          0 -> id = idAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> iconImageUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
          // timeStampAdapter turns the JSON value into a java.util.Date, and toJson uses the same
          // adapter to turn it back.
          4 -> lastUpdatedTime = timeStampAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = State.obj(false).fromJson(reader, customScalarAdapters)
          6 -> pinned = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> memberId = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> members = Members.obj(false).fromJson(reader, customScalarAdapters)
          9 -> myTasks = MyTasks.obj(false).fromJson(reader, customScalarAdapters)
          10 -> messages = Messages.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only description may stay null; each of the other ten fields is asserted, so one missing
      // key makes the whole room fail to parse with NullPointerException.
      return com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom(
        id = id!!,
        name = name!!,
        description = description,
        iconImageUrl = iconImageUrl!!,
        lastUpdatedTime = lastUpdatedTime!!,
        state = state!!,
        pinned = pinned!!,
        memberId = memberId!!,
        members = members!!,
        myTasks = myTasks!!,
        messages = messages!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom
    ) {
      // Writes the fields in responseNames order, so a round trip through fromJson and toJson
      // keeps the same key order.
      writer.name("id")
      idAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("iconImageUrl")
      // AnyAdapter writes back whatever value fromJson stored, so a map or a list is written out
      // as nested JSON.
      AnyAdapter.toJson(writer, customScalarAdapters, value.iconImageUrl)
      writer.name("lastUpdatedTime")
      timeStampAdapter.toJson(writer, customScalarAdapters, value.lastUpdatedTime)
      writer.name("state")
      // Each nested object is written through the same obj(false) wrapper used for reading, which
      // emits its braces around the fields.
      State.obj(false).toJson(writer, customScalarAdapters, value.state)
      writer.name("pinned")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.pinned)
      writer.name("memberId")
      IntAdapter.toJson(writer, customScalarAdapters, value.memberId)
      writer.name("members")
      Members.obj(false).toJson(writer, customScalarAdapters, value.members)
      writer.name("myTasks")
      MyTasks.obj(false).toJson(writer, customScalarAdapters, value.myTasks)
      writer.name("messages")
      // Messages is written last, to match its last place in responseNames.
      Messages.obj(false).toJson(writer, customScalarAdapters, value.messages)
    }
  }
}
