package com.pelnorel.android.shard.activity

internal suspend inline fun TopActivity.restoreRoomFilterSelection() {
    val roomListFilterInfo = viewModel.fetchRoomListFilterInfo()
    // Does nothing while no adapter exists.
    roomFilterAdapter?.getCategoryPosition(
        roomListFilterInfo.roomListFilter,
        roomListFilterInfo.savedCategoryId
    )?.let { position ->
        if (position != binding.roomFilterSpinner.selectedItemPosition) {
            // Only reselects when the saved position differs from the current one.
            binding.roomFilterSpinner.setSelection(position)
        }
    }
}
