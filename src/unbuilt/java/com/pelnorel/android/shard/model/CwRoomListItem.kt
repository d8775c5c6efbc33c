package com.pelnorel.android.shard.model

/**
 * Wraps a Room so it can be shown as a RoomListItem.
 */
class CwRoomListItem(
    val room: Room
) : RoomListItem
