/*
 * One member edge: an optional role and an optional node whose only field is an id.
 */
package com.pelnorel.android.datasource.remote.fragment

import com.pelnorel.android.datasource.remote.type.MemberRole

data class RoomMemberEdgeFragment(
    val role: MemberRole?,
    val node: Node?
) {
    data class Node(
        val id: String
    )
}
