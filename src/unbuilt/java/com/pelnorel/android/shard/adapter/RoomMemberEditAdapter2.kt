package com.pelnorel.android.shard.adapter

private object RoomMemberEditAdapter2 : () -> Unit {
    override fun invoke() {

    }
}
