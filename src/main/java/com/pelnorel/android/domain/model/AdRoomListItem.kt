/*
 * A stateless singleton RoomListItem; every reference shares one instance.
 */
package com.pelnorel.android.domain.model

object AdRoomListItem : RoomListItem
