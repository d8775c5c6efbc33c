package com.pelnorel.android.shard.adapter

private object RoomMemberEditAdapter1 : () -> Unit {
    override fun invoke() {
       // nothing
    }
}
