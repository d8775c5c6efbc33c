/*
 * Applies a pushed update event to two screens. For the timeline, it schedules refreshes for new,
 * edited and deleted chats and for the room, may leave a deleted room, and publishes bookmark
 * changes. For the top screen, it refreshes the badge, the room filter and the account icon. Each
 * timeline handler is handed to launchActivityWhenStarted separately.
 */
package com.pelnorel.android.shard.activity

import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.ext.launchActivityWhenResumed
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun handleUpdateEvent(activity: TimelineActivity, event: UpdateEvent) {
    activity.launchActivityWhenStarted { handleNewChats(activity, event) }
    activity.launchActivityWhenStarted { handleEditChat(activity, event) }
    activity.launchActivityWhenStarted { handleDeleteChat(activity, event) }
    activity.launchActivityWhenStarted { handleRoomUpdate(activity, event) }
    // Leaving the group chat is scheduled only when this room's id is in the event's deleted-room
    // list, and only after the other handlers are queued.
    if (event.deleteRoomIdList.contains(activity.viewModel.roomId)) {
        activity.launchActivityWhenStarted { leaveGroupChat(activity) }
    }
    // Collect the bookmark changes for this room and publish them if there are any
    val viewModel = activity.viewModel
    val bookmarkUpdate = event.bookmarkUpdate
    if (bookmarkUpdate != null) {
        // Merges added and removed ids for this room into one set that drops duplicates and keeps
        // insertion order, e.g. add [a, b] and delete [b, c] give {a, b, c}.
        val ids = LinkedHashSet<String>()
        bookmarkUpdate.addMap[viewModel.roomId]?.let { ids.addAll(it) }
        bookmarkUpdate.deleteMap[viewModel.roomId]?.let { ids.addAll(it) }
        if (ids.isNotEmpty()) {
            // tryEmit never suspends, so this plain function can publish without starting a
            // coroutine.
            viewModel.updateFlow.tryEmit(ids)
        }
    }
}

internal suspend fun TopActivity.handleUpdateEvent(event: UpdateEvent) {
    onBadgeUpdate(false)

    if (event.bookmarkChanged) {
        launchActivityWhenResumed {
            restoreRoomFilterSelection()
        }
    }

    if (event.notificationChanged) {
        // Runs on the main dispatcher because it reads the bottom navigation view;
        // updateAccountIcon gets true only when the account tab is selected.
        lifecycleScope.launch(Dispatchers.Main) {
            val currentTab = binding.topBottomNavigation.selectedItemId
            updateAccountIcon(currentTab == R.id.bottom_navigation_menu_account)
        }
    }
}
