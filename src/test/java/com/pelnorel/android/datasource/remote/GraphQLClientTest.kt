/*
 * Checks GraphQLClient against a local MockWebServer. Each test queues one JSON response, runs
 * RoomListQuery through fetch inside runBlocking, and then checks either the typed data or the
 * exception thrown. Apollo is pointed at the server's /graphql URL, so each fetch takes the next
 * queued response. The logger given to the client does nothing.
 */
package com.pelnorel.android.datasource.remote

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.network.okHttpClient
import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.remote.error.MaintenanceException
import com.pelnorel.android.datasource.remote.scalar.decodeBase64Long
import com.pelnorel.android.datasource.remote.type.MemberRole
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GraphQLClientTest {

    /**
     * The server starts as the field is built. JUnit makes a new instance for each test, so each
     * test gets its own server and port, and stopServer shuts it down afterwards.
     */
    private val server = MockWebServer().apply { start() }

    /**
     * Apollo reaches the server over a plain OkHttpClient. The GraphQLClient wrapped around it
     * turns each response into data or an exception.
     */
    private val client = GraphQLClient(
        ApolloClient.Builder()
            .serverUrl(server.url("/graphql").toString())
            .okHttpClient(OkHttpClient())
            .build(),
        object : Logger {
            // Both logger methods return Unit and keep nothing, so anything the client logs leaves
            // no output.
            override fun log(throwable: Throwable?, tag: String, shouldRecord: Boolean, message: String?) = Unit
            override fun recordLog(message: String?, throwable: Throwable?) = Unit
        }
    )

    @After
    fun stopServer() {
        server.shutdown()
    }

    @Test
    fun roomListPageIsReadThroughItsFragments() {
        // One response is queued because the test makes exactly one fetch.
        server.enqueue(MockResponse().setBody(ROOM_LIST_PAGE))

        // Optional.Absent leaves the query's optional variable out of the request.
        val data = runBlocking { client.fetch(RoomListQuery(Optional.Absent)) }

        val joinedRooms = data.viewer!!.joinedRooms
        assertFalse(joinedRooms.pageInfo.hasNextPage)
        // The single node's __typename is JoinedGroupChatRoom. So the common onJoinedChatRoom
        // fragment is filled, onJoinedGroupChatRoom is non-null and onDirectChatRoom is null, as
        // the checks below require.
        val room = joinedRooms.nodes.single().onJoinedChatRoom
        assertEquals("Design", room.joinedChatRoom.name)
        // The id arrives as a Base64 string, and decodeBase64Long turns it into the number the
        // check expects.
        assertEquals(12L, decodeBase64Long(room.joinedChatRoom.id))
        // The role string "MEMBER" on the member edge must come back as the MemberRole enum
        // through roomMemberEdgeFragment.
        assertEquals(MemberRole.MEMBER, room.joinedChatRoom.members.edges.single().roomMemberEdgeFragment.role)
        val group = room.onJoinedGroupChatRoom!!.joinedGroupChatRoom
        assertEquals(MemberRole.ADMIN, group.role)
        assertTrue(group.state.messageReaderState.muted)
        assertEquals("Ann", group.joinRequests.nodes.single().roomJoinRequestFragment.requestedAccount.name)
        assertEquals(null, room.onDirectChatRoom)
        // takeRequest returns the request the fetch sent. Its body must name the operation, which
        // shows the query went out as RoomListQuery.
        assertTrue(server.takeRequest().body.readUtf8().contains("RoomListQuery"))
    }

    @Test
    fun unavailableErrorIsMaintenance() {
        // The body has data null and one error whose extensions code is UNAVAILABLE. The client
        // must turn this into MaintenanceException instead of returning data.
        server.enqueue(
            MockResponse().setBody("""{"errors":[{"message":"down","extensions":{"code":"UNAVAILABLE"}}],"data":null}""")
        )

        // runCatching around runBlocking catches the thrown exception. If nothing is thrown, the
        // result is null and the check below fails.
        val error = runCatching { runBlocking { client.fetch(RoomListQuery(Optional.Absent)) } }.exceptionOrNull()

        // error.toString() is the failure message, so the report shows which exception came back
        // instead of MaintenanceException.
        assertTrue(error.toString(), error is MaintenanceException)
    }

    /**
     * ROOM_LIST_PAGE holds one group room with one member edge and one join request. hasNextPage
     * is false at each of the three levels, which the first check relies on.
     */
    private companion object {
        // "MTI=" is 12, "MzQ=" 34 and "NTY=" 56 in Base64.
        const val ROOM_LIST_PAGE = """{"data":{"viewer":{"joinedRooms":{"nodes":[{
            "__typename":"JoinedGroupChatRoom",
            "id":"MTI=","name":"Design","description":null,"iconImageUrl":"ico_group.png","lastUpdatedTime":1700000000000,
            "state":{"messageReaderState":{"unreadCount":2,"readCount":5,"unreadMentionCount":1,"muted":true},
                     "taskAssigneeState":{"openTaskCount":0}},
            "pinned":false,"memberId":34,
            "members":{"pageInfo":{"endCursor":null,"hasNextPage":false},
                       "edges":[{"__typename":"RoomMemberEdge","role":"MEMBER","node":{"id":"MzQ="}}]},
            "myTasks":{"totalCount":0},"messages":{"totalCount":7},
            "listingMemberAllowed":true,"uploadingFileAllowed":true,"creatingTaskAllowed":true,
            "sendingMessageAllowed":true,"needAcceptanceToJoin":false,"isPublic":false,
            "linkName":null,"publicDescription":null,"headerImageUrl":null,"role":"ADMIN",
            "joinRequests":{"nodes":[{"__typename":"RoomJoinRequest","id":"NTY=",
                "requestedAccount":{"id":"NTY=","name":"Ann","avatar":{"filename":"a.png"}}}],
                "pageInfo":{"endCursor":null,"hasNextPage":false}}
            }],"pageInfo":{"endCursor":null,"hasNextPage":false}}}}}"""
    }
}
