/*
 * Sets the spinner to the adapter position for the saved filter mode and category. Unlike
 * restoreRoomFilterSelection, it calls setSelection without any null or same-position check.
 */
package com.pelnorel.android.shard.activity

import android.widget.Spinner
import com.pelnorel.android.shard.adapter.RoomFilterAdapter

internal suspend inline fun TopActivity.syncRoomFilterSelection(
    adapter: RoomFilterAdapter,
    spinner: Spinner
) {
    val roomListFilterInfo = viewModel.fetchRoomListFilterInfo()
    spinner.setSelection(
        adapter.getCategoryPosition(
            roomListFilterInfo.mode,
            roomListFilterInfo.categoryId
        )
    )
}
