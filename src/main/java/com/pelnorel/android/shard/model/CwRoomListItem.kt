/*
 * Wraps a Room so it can appear as a RoomListItem.
 */
package com.pelnorel.android.shard.model

import com.pelnorel.android.domain.model.Room

class CwRoomListItem(
    val room: Room
) : RoomListItem
