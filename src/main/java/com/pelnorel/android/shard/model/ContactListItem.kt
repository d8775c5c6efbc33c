package com.pelnorel.android.shard.model

import com.pelnorel.android.domain.model.User

sealed class ContactListItem {
    data object Invite : ContactListItem()

    /**
     * The generated equals still compares the whole User, though the hash uses only its id.
     */
    data class ConnectedUser(val user: User) : ContactListItem() {
        // Only the user's id takes part in the hash
        override fun hashCode(): Int = user.userId.hashCode()
    }

    data class MemberCount(val internalUser: Int, val externalUser: Int) : ContactListItem()
}
