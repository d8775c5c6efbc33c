/*
 * Plain data holders for a room join request, the account that asked to join, and its avatar
 * filename.
 */
package com.pelnorel.android.datasource.remote.fragment

data class RoomJoinRequestFragment(
    val id: String,
    val requestedAccount: RequestedAccount
) {
    data class RequestedAccount(
        val id: String,
        val name: String,
        val avatar: Avatar
    )

    data class Avatar(
        val filename: String
    )
}
