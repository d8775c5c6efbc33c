/*
 * Reselects the spinner entry for the saved filter mode and category. Nothing happens when the
 * adapter or its position is null, or the spinner already shows it.
 */
package com.pelnorel.android.shard.activity

internal suspend inline fun TopActivity.restoreRoomFilterSelection() {
    val roomListFilterInfo = viewModel.fetchRoomListFilterInfo()
    roomFilterAdapter?.getCategoryPosition(
        roomListFilterInfo.mode,
        roomListFilterInfo.categoryId
    )?.let { position ->
        if (position != binding.topSpinner.selectedItemPosition) {
            binding.topSpinner.setSelection(position)
        }
    }
}
