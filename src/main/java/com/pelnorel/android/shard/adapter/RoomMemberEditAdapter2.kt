package com.pelnorel.android.shard.adapter

internal object RoomMemberEditAdapter2 : () -> Unit {
    override fun invoke() {

    }
}
