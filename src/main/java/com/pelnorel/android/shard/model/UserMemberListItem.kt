/*
 * Wraps a User as a member-list entry with a mutable list position.
 */
package com.pelnorel.android.shard.model

class UserMemberListItem(val user: User) : MemberListItem {
    var position: Int = -1

    override fun isMe(): Boolean {
        return !Me.isPersonalUser() && !Me.isGuest() && Me.myAccountId() != user.groupId
    }
}
