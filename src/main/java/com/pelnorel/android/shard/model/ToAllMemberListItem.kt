/*
 * Member list entry object whose isMe check always returns false.
 */
package com.pelnorel.android.shard.model

object ToAllMemberListItem : MemberListItem {
    override fun isMe(): Boolean {
        return false
    }
}
