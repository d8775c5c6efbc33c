package com.pelnorel.android.shard.adapter

internal object RoomMemberEditAdapter1 : () -> Unit {
    override fun invoke() {
       // nothing
    }
}
