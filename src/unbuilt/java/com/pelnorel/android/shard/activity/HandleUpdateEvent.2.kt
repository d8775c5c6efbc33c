package com.pelnorel.android.shard.activity

import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.ext.launchActivityWhenResumed
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun TopActivity.handleUpdateEvent(event: UpdateEvent) {
    // Badges refresh on every update event, whichever flags are set.
    updateBadges(false)

    if (event.bookmarkChanged) {
        // Restoring the spinner waits until the activity is resumed.
        launchActivityWhenResumed {
            restoreRoomFilterSelection()
        }
    }

    if (event.notificationChanged) {
        // Reads the selected tab on the main thread before updating the icon.
        lifecycleScope.launch(Dispatchers.Main) {
            val currentTab = binding.bottomNavigation.selectedItemId
            updateAccountIcon(currentTab == R.id.bottom_navigation_menu_account)
        }
    }
}
