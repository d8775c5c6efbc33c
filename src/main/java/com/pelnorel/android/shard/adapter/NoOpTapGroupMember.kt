/*
 * Empty tap callback, used as RoomMemberEditAdapter's onTapGroupMember default.
 */
package com.pelnorel.android.shard.adapter

internal object NoOpTapGroupMember : () -> Unit {
    override fun invoke() {
       // nothing
    }
}
