/*
 * Defines an Apollo GraphQL query that fetches one page of up to 100 join requests for a room, and
 * only when that room is a JoinedGroupChatRoom. The caller supplies the room id and an optional
 * cursor, which serializeVariables writes out. The response adapter parses the reply into the
 * nested Data classes, whose PageInfo yields the cursor for the next page.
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
import com.pelnorel.android.datasource.remote.adapter.GetRoomJoinRequestsQuery_ResponseAdapter
import com.pelnorel.android.datasource.remote.adapter.idAdapter
import com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment

data class GetRoomJoinRequestsQuery(
    val roomId: String,
    val after: Optional<String?>,
) : Query<GetRoomJoinRequestsQuery.Data> {

    companion object {
        /**
         * Returned by id() to identify this operation apart from its document text.
         */
        const val OPERATION_ID = "c57cad8912560b9ca894abab482a4d585094ddd9d24d5effd8f3835a83b4ade8"
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return "query GetRoomJoinRequests(\$roomId: ID!, \$after: String) { room(id: \$roomId) { __typename id ... on JoinedGroupChatRoom { joinRequests(after: \$after, first: 100) { pageInfo { endCursor hasNextPage } nodes { __typename ...RoomJoinRequestFragment } } } } }  fragment RoomJoinRequestFragment on RoomJoinRequest { id requestedAccount { id name avatar { filename } } }"
    }

    override fun name(): String {
        return "GetRoomJoinRequests"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("roomId")
        idAdapter.toJson(writer, customScalarAdapters, roomId)
        // Absent leaves the after key out entirely, whereas Present(null) writes an explicit null.
        // For example, passing Optional.Present with the previous page's endCursor requests the
        // next 100 join requests after that cursor.
        if (after is Optional.Present) {
            writer.name("after")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, after)
        }
    }

    /**
     * The app keeps no normalized cache, the only reader of the compiled selections, so the root
     * field names the Query type alone.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.pelnorel.android.datasource.remote.type.Query.type
    ).build()

    override fun adapter(): ObjectAdapter<Data> {
        return GetRoomJoinRequestsQuery_ResponseAdapter.Data.obj(false)
    }

    data class Data(
        val room: Room?,
    ) : Query.Data

    /**
     * onJoinedGroupChatRoom is null for any other __typename, since joinRequests is selected only
     * inside that inline fragment.
     */
    data class Room(
        @JvmField val __typename: String,
        val id: String,
        @JvmField val onJoinedGroupChatRoom: OnJoinedGroupChatRoom?,
    )

    data class OnJoinedGroupChatRoom(
        val joinRequests: JoinRequests,
    )

    data class JoinRequests(
        val pageInfo: PageInfo,
        val nodes: List<Node>,
    )

    /**
     * Feed endCursor back as after while hasNextPage is true to walk through every page.
     */
    data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean,
    )

    /**
     * Each node carries its __typename plus the fields read through RoomJoinRequestFragment.
     */
    data class Node(
        @JvmField val __typename: String,
        @JvmField val roomJoinRequestFragment: RoomJoinRequestFragment,
    )
}
