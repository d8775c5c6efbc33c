/*
 * Empty interface, so unrelated types can be handled as one RoomListItem type.
 */
package com.pelnorel.android.shard.model

interface RoomListItem
