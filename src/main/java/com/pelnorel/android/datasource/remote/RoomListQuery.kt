/*
 * Defines the GraphQL query that fetches the viewer's joined chat rooms one page at a time, driven
 * by an optional `after` cursor. The Query methods return the companion's constants,
 * serializeVariables writes the cursor into the request variables, and adapter() hands parsing to
 * RoomListQuery_ResponseAdapter, which fills the nested classes from Data down through Node to
 * PageInfo. Each node keeps the shared JoinedChatRoom fields plus nullable branches for group,
 * direct and own rooms, and PageInfo reports the end cursor and whether more rooms follow.
 */
package com.pelnorel.android.datasource.remote

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pelnorel.android.datasource.remote.adapter.RoomListQuery_ResponseAdapter
import com.pelnorel.android.datasource.remote.fragment.DirectChatRoom
import com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom
import com.pelnorel.android.datasource.remote.fragment.JoinedGroupChatRoom

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * `after` has three states: Optional.Absent leaves the variable out of the request entirely,
 * Optional.Present(null) sends it as JSON null, and Optional.Present("c1") sends "c1".
 */
data class RoomListQuery(
  val after: Optional<String?>
) : Query<RoomListQuery.Data> {
  /**
   * The id, document and name come from the companion's constants, so they are the same for every
   * instance whatever `after` holds.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME


  /**
   * The app keeps no normalized cache, the only reader of the compiled selections, so the root
   * field names the Query type alone.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.pelnorel.android.datasource.remote.type.Query.type
  ).build()

  /**
   * Parsing is handed to the response adapter's Data object, which builds the nested classes below
   * from the JSON.
   */
  override fun adapter(): ObjectAdapter<Data> =
      RoomListQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Only an explicitly present cursor is written to the variables
    if (after is Optional.Present) {
      // The name must be written before its value so the writer pairs them, for example
      // "after":"c1".
      writer.name("after")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, after)
    }
  }

  /**
   * viewer is nullable, so a response with no viewer yields Data(viewer = null) rather than
   * failing.
   */
  data class Data(
    val viewer: Viewer?
  ) : Query.Data

  data class Viewer(
    val joinedRooms: JoinedRooms
  )

  data class JoinedRooms(
    val nodes: List<Node>,
    val pageInfo: PageInfo
  )

  data class Node(
    val __typename: String,
    val onJoinedChatRoom: OnJoinedChatRoom
  )

  /**
   * The three nullable fields mirror the three inline fragments in the document, while
   * joinedChatRoom is non-null and holds the fields common to every joined room.
   */
  data class OnJoinedChatRoom(
    val __typename: String,
    val onJoinedGroupChatRoom: OnJoinedGroupChatRoom?,
    val onDirectChatRoom: OnDirectChatRoom?,
    val onMyChatRoom: OnMyChatRoom?,
    val joinedChatRoom: JoinedChatRoom
  )

  data class OnJoinedGroupChatRoom(
    val __typename: String,
    val joinedGroupChatRoom: JoinedGroupChatRoom
  )

  data class OnDirectChatRoom(
    val __typename: String,
    val directChatRoom: DirectChatRoom
  )

  /**
   * Own rooms select only the JoinedChatRoom fragment again, so this branch carries no
   * type-specific fields.
   */
  data class OnMyChatRoom(
    val __typename: String,
    val joinedChatRoom: JoinedChatRoom
  )

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "9fb518ee8fe5ae0be31d48bdecbb3c7a9aa1267c11b003f29412860c87fbf8e9"

    /**
     * The string is split around "$" + "after" and uses \$ so that Kotlin does not read $after as
     * a string template. One page asks for up to 1000 rooms, 1000 members and 1000 join requests
     * per room, two direct members, and messages(first: 0) only for totalCount.
     */
    val OPERATION_DOCUMENT: String = "query RoomListQuery($" + "after: String) { viewer { joinedRooms(first: 1000, after: \$" + "after) " +
        "{ nodes { __typename ... on JoinedChatRoom { __typename ...JoinedChatRoom ... on " +
        "JoinedGroupChatRoom { __typename ...JoinedGroupChatRoom } ... on DirectChatRoom " +
        "{ __typename ...DirectChatRoom } ... on MyChatRoom { __typename ...JoinedChatRoom } } } " +
        "pageInfo { endCursor hasNextPage } } } }  fragment RoomMemberEdgeFragment on " +
        "RoomMemberEdge { role node { id } }  fragment JoinedChatRoom on JoinedChatRoom " +
        "{ id name description iconImageUrl lastUpdatedTime state { messageReaderState " +
        "{ unreadCount readCount unreadMentionCount } taskAssigneeState { openTaskCount } } " +
        "pinned memberId members(first: 1000) { pageInfo { endCursor hasNextPage } edges " +
        "{ __typename ...RoomMemberEdgeFragment } } myTasks: tasks(criteria: { assignmentDirection: " +
        "TO_ME status: OPEN } ) { totalCount } messages(first: 0) { totalCount } }  " +
        "fragment RoomJoinRequestFragment on RoomJoinRequest { id requestedAccount { id " +
        "name avatar { filename } } }  fragment JoinedGroupChatRoom on JoinedGroupChatRoom " +
        "{ listingMemberAllowed uploadingFileAllowed creatingTaskAllowed sendingMessageAllowed " +
        "needAcceptanceToJoin isPublic linkName publicDescription headerImageUrl role state " +
        "{ messageReaderState { muted } } joinRequests(first: 1000) { nodes { __typename " +
        "...RoomJoinRequestFragment } pageInfo { endCursor hasNextPage } } }  fragment DirectChatRoom " +
        "on DirectChatRoom { directMembers: members(first: 2) { nodes { id name } } }"

    const val OPERATION_NAME: String = "RoomListQuery"
  }
}
