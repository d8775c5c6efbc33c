/*
 * Singleton RoomListItem with no state of its own; every use refers to the same instance.
 */
package com.pelnorel.android.shard.model

object AdRoomListItem : RoomListItem
