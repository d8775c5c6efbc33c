/*
 * Sealed list-entry type requiring isMe; its empty companion lets extensions be declared on it.
 */
package com.pelnorel.android.shard.model

sealed interface MemberListItem {
    fun isMe(): Boolean

    companion object
}
