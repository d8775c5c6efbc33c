/*
 * Describes one page of a room's member list as a GraphQL query that the Apollo runtime can run.
 * The runtime takes the id, document text and name from the companion constants, writes roomId and
 * an optional cursor through serializeVariables, and reads the reply through
 * GetRoomMembersQuery_ResponseAdapter into the nested classes declared below. That tree runs from
 * Data down to Edge. Members carries pageInfo, whose endCursor can be passed back as after to ask
 * for the next page.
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
import com.pelnorel.android.datasource.remote.adapter.GetRoomMembersQuery_ResponseAdapter
import com.pelnorel.android.datasource.remote.adapter.idAdapter
import com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment

data class GetRoomMembersQuery(
    val roomId: String,
    val after: Optional<String?>,
) : Query<GetRoomMembersQuery.Data> {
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
     * The false argument is Apollo's buffered flag, so the response object is read as it streams
     * rather than first being held in memory.
     */
    override fun adapter(): ObjectAdapter<Data> = GetRoomMembersQuery_ResponseAdapter.Data.obj(
        false
    )

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("roomId")
        // roomId is written through the ID scalar adapter, matching the $roomId: ID! declaration
        // in the document.
        idAdapter.toJson(writer, customScalarAdapters, this.roomId)
        // "after" is only sent when it was given explicitly
        if (after is Optional.Present) {
            writer.name("after")
            // PresentAdapter unwraps the Present value, and NullableStringAdapter lets an explicit
            // null through. Optional.Present(null) writes "after": null, while Optional.Absent
            // writes no key at all.
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, this.after)
        }
    }

    companion object {
        val OPERATION_ID: String = "c15c9c071c1df1eec555dfe3a3a915be4eb345e6d9b2dc77f3f297708e0063d7"

        /**
         * Members are selected only under the JoinedChatRoom type condition, with at most 1000 per
         * page. Each edge carries role and node id through RoomMemberEdgeFragment.
         */
        val OPERATION_DOCUMENT: String = "query GetRoomMembers(\$roomId: ID!, \$after: String) { room(id: \$roomId) { __typename id ... on JoinedChatRoom { members(after: \$after, first: 1000) { pageInfo { endCursor hasNextPage } edges { __typename ...RoomMemberEdgeFragment } } } } }  fragment RoomMemberEdgeFragment on RoomMemberEdge { role node { id } }"

        val OPERATION_NAME: String = "GetRoomMembers"
    }

    /**
     * room is null when the server resolves no room for the given id.
     */
    data class Data(
        val room: Room?,
    ) : Query.Data

    /**
     * onJoinedChatRoom is non-null only when __typename matches JoinedChatRoom. Other room types
     * yield just __typename and id.
     */
    data class Room(
        val __typename: String,
        val id: String,
        val onJoinedChatRoom: OnJoinedChatRoom?,
    )

    data class OnJoinedChatRoom(
        val members: Members,
    )

    data class Members(
        val pageInfo: PageInfo,
        val edges: List<Edge>,
    )

    /**
     * endCursor may be null, for example on an empty page. hasNextPage tells whether another
     * request with after is worthwhile.
     */
    data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean,
    )

    data class Edge(
        val __typename: String,
        val roomMemberEdgeFragment: RoomMemberEdgeFragment,
    )
}
