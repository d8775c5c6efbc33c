/*
 * Loads the category filters into the room filter adapter, then selects the spinner position
 * matching the saved filter mode and category. Without an adapter it stops after fetching, and any
 * error is only logged.
 */
package com.pelnorel.android.shard.activity

internal suspend fun TopActivity.updateRoomFilter() {
    try {
        val categories = viewModel.fetchCategoryFilter()
        val roomFilterAdapter = this.roomFilterAdapter ?: return
        roomFilterAdapter.setCategories(categories)
        val roomListFilterInfo = viewModel.fetchRoomListFilterInfo()
        roomFilterAdapter.getCategoryPosition(
            roomListFilterInfo.mode,
            roomListFilterInfo.categoryId,
        ).also { position ->
            binding.topSpinner.setSelection(position)
        }
    } catch (e: Throwable) {
        logger.logWithError(TopActivity.TAG, e)
    }
}
