package com.pelnorel.android.shard.adapter

import androidx.fragment.app.FragmentActivity
import com.pelnorel.android.domain.model.CwRoomListItem

/**
 * The room rows of the search screen's room tab: the room list's rows for the rooms found.
 */
class RoomSearchAdapter(
    activity: FragmentActivity,
    listener: RoomSearchListener
) : RoomListAdapter(activity, listener) {

    /**
     * Taps and long taps on a found room, as on the room list.
     */
    interface RoomSearchListener : RoomListListener

    val roomList = mutableListOf<CwRoomListItem>()

    /**
     * Shows the rooms now held in roomList.
     */
    fun refresh() {
        items = roomList.toList()
        notifyDataSetChanged()
    }
}
