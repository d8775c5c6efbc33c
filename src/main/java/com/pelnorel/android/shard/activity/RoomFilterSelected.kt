/*
 * Turns a spinner position into a room list filter code and an optional category, and applies it
 * to the attached room list fragment. It then sends a tracking event for the code and saves the
 * setting.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.adapter.RoomFilterAdapter
import com.pelnorel.android.shard.fragment.RoomListFragment

internal suspend inline fun TopActivity.roomFilterSelected(
    adapter: RoomFilterAdapter,
    position: Int
) {
    val category = if (position < adapter.builtInFilters.size || adapter.isStatusFilterPosition(position)) {
        null
    } else {
        // Categories come after the built-in filters, the status filters and two further
        // positions. With 5 built-in and 3 status filters, position 10 gives categories[0].
        adapter.categories[position - adapter.builtInFilters.size - adapter.statusFilters.size - 2]
    }
    // Every category position maps to the category filter (5)
    val roomListFilter = if (position < adapter.builtInFilters.size) {
        position
    } else if (adapter.isStatusFilterPosition(position)) {
        position
    } else {
        5
    }

    // The fragment is filtered only while it is attached, but tracking and saving still run.
    val fragment = (getFragmentForTag(RoomListFragment.TAG) as RoomListFragment)
        .takeIf { !it.isDetached }
    fragment?.filterRooms(roomListFilter, category?.id)

    // Codes without a branch here, such as 6, send no tracking event.
    when (roomListFilter) {
        0 -> viewModel.tracker.sendLogMessage("room_filter_all")
        1 -> viewModel.tracker.sendLogMessage("room_filter_unread")
        2 -> viewModel.tracker.sendLogMessage("room_filter_mention")
        3 -> viewModel.tracker.sendLogMessage("room_filter_task")
        4 -> viewModel.tracker.sendLogMessage("room_filter_draft")
        5 -> viewModel.tracker.sendLogMessage("room_filter_category")
        7 -> viewModel.tracker.sendLogMessage("room_filter_direct")
        8 -> viewModel.tracker.sendLogMessage("room_filter_group")
        9 -> viewModel.tracker.sendLogMessage("room_filter_mute")
    }
    viewModel.saveFilterSetting(roomListFilter, category?.id)
}
