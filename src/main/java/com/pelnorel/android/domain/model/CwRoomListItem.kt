package com.pelnorel.android.domain.model

/**
 * Pelnorel room implementation
 *
 */
class CwRoomListItem constructor(val room: Room) : RoomListItem
