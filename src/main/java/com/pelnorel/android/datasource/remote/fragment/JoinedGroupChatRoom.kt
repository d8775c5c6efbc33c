/*
 * Holds a joined group chat room as the response adapters build it: permission and access flags,
 * optional public details, the member's role, mute state, and one page of join requests with its
 * cursor.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.pelnorel.android.datasource.remote.type.MemberRole

data class JoinedGroupChatRoom(
  val listingMemberAllowed: Boolean,
  val uploadingFileAllowed: Boolean,
  val creatingTaskAllowed: Boolean,
  val sendingMessageAllowed: Boolean,
  val needAcceptanceToJoin: Boolean,
  val isPublic: Boolean,
  val linkName: String?,
  val publicDescription: String?,
  val headerImageUrl: Any?,
  val role: MemberRole,
  val state: State,
  val joinRequests: JoinRequests
) {
  data class State(
    val messageReaderState: MessageReaderState
  )

  data class MessageReaderState(
    val muted: Boolean
  )

  data class JoinRequests(
    val nodes: List<Node>,
    val pageInfo: PageInfo
  )

  /**
   * Each node keeps the raw __typename beside the join-request data read from the same JSON
   * object.
   */
  data class Node(
    val __typename: String,
    val roomJoinRequestFragment: RoomJoinRequestFragment
  )

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean
  )
}
