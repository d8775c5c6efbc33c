/*
 * Loads every room the signed-in viewer has joined from the GraphQL API, page by page, and turns
 * each one into a domain Room. Within a page, each room is built in its own coroutine: the room
 * list carries only the first page of join requests and members, so follow-up paged queries
 * complete those lists before toRoom copies fields and picks the room kind. Direct chats also load
 * the other participant through the user use case. Everything runs on the injected dispatcher, and
 * rooms keep the server's page and node order because awaitAll returns results in input order.
 */
package com.pelnorel.android.shard.data.datasource.remote

import com.apollographql.apollo3.api.Optional
import com.pelnorel.android.datasource.remote.GetRoomJoinRequestsQuery
import com.pelnorel.android.datasource.remote.GetRoomMembersQuery
import com.pelnorel.android.datasource.remote.GraphQLClient
import com.pelnorel.android.datasource.remote.RoomListQuery
import com.pelnorel.android.datasource.remote.fragment.DirectChatRoom
import com.pelnorel.android.datasource.remote.fragment.JoinedChatRoom
import com.pelnorel.android.datasource.remote.fragment.RoomJoinRequestFragment
import com.pelnorel.android.datasource.remote.fragment.RoomMemberEdgeFragment
import com.pelnorel.android.datasource.remote.scalar.decodeBase64Long
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.usecase.GetUserByIdUseCaseImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class RoomListDataSourceImpl(
    private val graphQLClient: GraphQLClient,
    private val getUserByIdUseCase: GetUserByIdUseCaseImpl,
    private val dispatcher: CoroutineDispatcher
) : RoomListDataSource {

    /**
     * roomIds holds decimal strings of decoded room ids; it is used only to set isInRoomIds on
     * each result. Any failed fetch, null viewer or missing field throws, so the caller gets
     * either every room or an exception.
     */
    override suspend fun getAllJoinedRooms(roomIds: ArrayList<String>): List<Room> {
        return withContext(dispatcher) {
            val rooms = mutableListOf<Room>()

            // The first request is sent without a cursor so the server starts from the first page;
            // later pages pass the previous endCursor.
            var cursor: Optional<String> = Optional.Absent

            do {
                val roomListQuery = RoomListQuery(cursor)
                val result = graphQLClient.fetch(roomListQuery)
                val joinedRooms = result.viewer?.joinedRooms ?: error("viewer is null")

                // async runs in the withContext scope, so a failure in one room's fetches fails
                // the whole call instead of being lost.
                rooms += joinedRooms.nodes.map { room ->
                    async {
                        val chatRoom = room.onJoinedChatRoom
                        val joinRequests = fetchAllJoinRequests(chatRoom)
                        val members = fetchAllMembers(chatRoom)
                        toRoom(chatRoom, roomIds, joinRequests, members)
                    }
                }.awaitAll()

                val nextCursor = joinedRooms.pageInfo.endCursor
                // Paging ends when the server reports no next page or returns no cursor, even if
                // hasNextPage is true.
                if (!joinedRooms.pageInfo.hasNextPage || nextCursor == null) {
                    break
                }
                cursor = Optional.present(nextCursor)
            } while (true)

            rooms
        }
    }

    /**
     * Only group rooms carry join requests, so any other room kind, or a group room with no
     * joinRequests field, yields an empty list without a network call.
     */
    private suspend fun fetchAllJoinRequests(chatRoom: RoomListQuery.OnJoinedChatRoom): List<RoomJoinRequestFragment> {
        val joinRequests = mutableListOf<RoomJoinRequestFragment>()

        val joinRequestsRoomInfo =
            chatRoom.onJoinedGroupChatRoom?.joinedGroupChatRoom ?: return emptyList()
        val currentRoomJoinRequest =
            joinRequestsRoomInfo.joinRequests ?: return emptyList()

        joinRequests += currentRoomJoinRequest.nodes.map { it.roomJoinRequestFragment }

        val joinRequestPageInfo = currentRoomJoinRequest.pageInfo
        var nextCursor = joinRequestPageInfo.endCursor

        if (!joinRequestPageInfo.hasNextPage || nextCursor == null) {
            return joinRequests
        }

        do {
            val joinRequestQuery =
                GetRoomJoinRequestsQuery(chatRoom.joinedChatRoom.id, Optional.present(nextCursor))
            val result = graphQLClient.fetch(joinRequestQuery)
            val roomInfo = result.room ?: error("room join request is null")
            val roomJoinRequests =
                roomInfo.onJoinedGroupChatRoom?.joinRequests ?: break
            joinRequests += roomJoinRequests.nodes.map { it.roomJoinRequestFragment }

            val pageInfo = roomJoinRequests.pageInfo
            nextCursor = pageInfo.endCursor
            if (!pageInfo.hasNextPage || nextCursor == null) {
                break
            }
        } while (true)

        return joinRequests
    }

    /**
     * Same paging pattern as join requests, but members exist on every joined room, so the first
     * page is always taken from the room list result.
     */
    private suspend fun fetchAllMembers(chatRoom: RoomListQuery.OnJoinedChatRoom): List<RoomMemberEdgeFragment> {
        val members = mutableListOf<RoomMemberEdgeFragment>()
        val roomMembers = chatRoom.joinedChatRoom.members
        members += roomMembers.edges.map { it.roomMemberEdgeFragment }
        val pageInfo = roomMembers.pageInfo
        var nextCursor = pageInfo.endCursor

        if (!pageInfo.hasNextPage || nextCursor == null) {
            return members
        }

        do {
            val roomMemberQuery =
                GetRoomMembersQuery(chatRoom.joinedChatRoom.id, Optional.present(nextCursor))
            val result = graphQLClient.fetch(roomMemberQuery)
            val roomInfo = result.room ?: error("room join request is null")
            val roomMembersInfo =
                roomInfo.onJoinedChatRoom?.members ?: break
            members += roomMembersInfo.edges.map { it.roomMemberEdgeFragment }

            val roomJoinRequestPageInfo = roomMembersInfo.pageInfo
            nextCursor = roomJoinRequestPageInfo.endCursor

            if (!roomJoinRequestPageInfo.hasNextPage || nextCursor == null) {
                break
            }
        } while (true)

        return members
    }

    /**
     * Assembles a Room from the list data plus the fully paged join requests and members.
     */
    private suspend fun toRoom(
        chatRoom: RoomListQuery.OnJoinedChatRoom,
        roomIds: ArrayList<String>,
        joinRequests: List<RoomJoinRequestFragment>,
        members: List<RoomMemberEdgeFragment>
    ): Room {
        val joinedChatRoomInfo = chatRoom.joinedChatRoom
        val joinedGroupChatRoomInfo = chatRoom.onJoinedGroupChatRoom?.joinedGroupChatRoom
        val directChatRoomInfo = chatRoom.onDirectChatRoom?.directChatRoom
        val myRoomRoomInfo = chatRoom.onMyChatRoom?.joinedChatRoom

        return Room().apply {
            roomId = decodeBase64Long(joinedChatRoomInfo.id)
            name = joinedChatRoomInfo.name
            description = joinedChatRoomInfo.description ?: ""
            // Integer division turns the time value into whole seconds, e.g. 1_700_000_123_456
            // becomes 1_700_000_123.
            lastUpdateTime = joinedChatRoomInfo.lastUpdatedTime.time / 1000
            readCount = joinedChatRoomInfo.state.messageReaderState.readCount.toLong()
            unreadCount = joinedChatRoomInfo.state.messageReaderState.unreadCount.toLong()
            iconPath = joinedChatRoomInfo.iconImageUrl.toString()
            pinned = joinedChatRoomInfo.pinned
            // roomId is compared in decimal form, so room id 42 matches the entry "42".
            isInRoomIds = roomIds.contains(roomId.toString())
            messageCount = joinedChatRoomInfo.messages.totalCount.toLong()
            myTaskCount = joinedChatRoomInfo.myTasks.totalCount.toLong()
            mentionCount = joinedChatRoomInfo.state.messageReaderState.unreadMentionCount.toLong()
            // Produces a JSON object keyed by the member's decoded account id, e.g.
            // {"42":1,"57":3}; a repeated account id keeps the last role seen, and a member
            // without node or role aborts the whole load.
            memberRoles = JSONObject().apply {
                members.forEach { member ->
                    val accountId = member.node?.id?.let { decodeBase64Long(it).toString() }
                        ?: error("node is null")
                    // Only the first three roles map to the numeric codes 1, 2 and 3
                    val role = when ((member.role ?: error("role is null")).ordinal) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        else -> error("unknown role")
                    }
                    put(accountId, role)
                }
            }.toString()

            // Branch order decides the type when more than one fragment is present: group first,
            // then direct, then my room; a room matching none throws.
            when {
               joinedGroupChatRoomInfo != null -> {
                    type = 0L
                    mute = joinedGroupChatRoomInfo.state.messageReaderState.muted
                    listingMemberAllowed =
                        joinedGroupChatRoomInfo.listingMemberAllowed
                    creatingTaskAllowed =
                        joinedGroupChatRoomInfo.creatingTaskAllowed
                    sendingMessageAllowed =
                        joinedGroupChatRoomInfo.sendingMessageAllowed
                    uploadingFileAllowed =
                        joinedGroupChatRoomInfo.uploadingFileAllowed
                    isPublic = joinedGroupChatRoomInfo.isPublic
                    needAcceptanceToJoin = joinedGroupChatRoomInfo.needAcceptanceToJoin
                    linkName = joinedGroupChatRoomInfo.linkName ?: ""
                    publicDescription = joinedGroupChatRoomInfo.publicDescription ?: ""
                    headerImageUrl = joinedGroupChatRoomInfo.headerImageUrl?.toString() ?: ""
                    // Each request is serialized separately and joined into array text, so no
                    // requests give "[]" and two give "[{...},{...}]".
                    joinRequestsJson = joinRequests.joinToString(
                        ",",
                        "[",
                        "]"
                    ) { joinRequest ->
                        val requestedAccount = joinRequest.requestedAccount

                        JSONObject(
                            mapOf(
                                "aid" to decodeBase64Long(requestedAccount.id),
                                "nm" to requestedAccount.name,
                                "av" to requestedAccount.avatar.filename,
                            )
                        ).toString()
                    }
                }
                directChatRoomInfo != null -> {
                    setDirectChat(this, joinedChatRoomInfo, directChatRoomInfo)
                }
                myRoomRoomInfo != null -> {
                    // A my-room entry only gets its type; the group and direct fields keep
                    // whatever defaults Room has.
                    type = 2L
                }
                else -> {
                    error("chatroom is null")
                }
            }
        }
    }

    /**
     * Marks the room as direct (type 1) and fills in the other participant. The target is the
     * first direct member whose decoded id differs from the viewer's memberId; if every member
     * matches, first throws NoSuchElementException. The user lookup then runs once for each direct
     * room, inside that room's coroutine.
     */
    private suspend fun setDirectChat(
        chatRoom: Room,
        myself: JoinedChatRoom,
        room: DirectChatRoom
    ) {
        chatRoom.apply {
            type = 1L
            val targetDirectAccount =
                room.directMembers.nodes.first { decodeBase64Long(it.id) != myself.memberId.toLong() }
            directAccountId = decodeBase64Long(targetDirectAccount.id)
            val targetUser = getUserByIdUseCase.execute(directAccountId)
            department = targetUser.department
            organization = targetUser.organization
        }
    }
}
