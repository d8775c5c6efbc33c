/*
 * Empty tap callback, used as RoomMemberEditAdapter's onTapContact default.
 */
package com.pelnorel.android.shard.adapter

internal object NoOpTapContact : () -> Unit {
    override fun invoke() {

    }
}
