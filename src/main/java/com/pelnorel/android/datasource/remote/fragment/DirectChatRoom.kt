/*
 * Holds a direct chat room's member list as id and name pairs.
 */
package com.pelnorel.android.datasource.remote.fragment

data class DirectChatRoom(
  val directMembers: DirectMembers
) {
  data class DirectMembers(
    val nodes: List<Node>
  )

  data class Node(
    val id: String,
    val name: String
  )
}
