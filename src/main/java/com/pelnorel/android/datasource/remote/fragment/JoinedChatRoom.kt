/*
 * Models one joined chat room as nested data classes: a paged member list, task and message
 * totals, and per-room reader and task state.
 */
package com.pelnorel.android.datasource.remote.fragment

import java.util.Date

data class JoinedChatRoom(
    val id: String,
    val name: String,
    val description: String?,
    val iconImageUrl: Any,
    val lastUpdatedTime: Date,
    val state: State,
    val pinned: Boolean,
    val memberId: Int,
    val members: Members,
    val myTasks: MyTasks,
    val messages: Messages
) {
    data class Edge(
        val __typename: String,
        val roomMemberEdgeFragment: RoomMemberEdgeFragment
    )

    data class Members(
        val pageInfo: PageInfo,
        val edges: List<Edge>
    )

    data class MessageReaderState(
        val unreadCount: Int,
        val readCount: Int,
        val unreadMentionCount: Int
    )

    data class Messages(
        val totalCount: Int
    )

    data class MyTasks(
        val totalCount: Int
    )

    /**
     * The cursor is nullable; it and the flag describe where the current page of member edges
     * ends.
     */
    data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean
    )

    /**
     * Reader counts are always present, but task assignee state is nullable, so callers must
     * handle its absence.
     */
    data class State(
        val messageReaderState: MessageReaderState,
        val taskAssigneeState: TaskAssigneeState?
    )

    data class TaskAssigneeState(
        val openTaskCount: Int
    )
}
