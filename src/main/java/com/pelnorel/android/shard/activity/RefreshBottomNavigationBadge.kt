/*
 * Fetches the badge counts from the view model, passing saveToLocal through, and updates the
 * launcher badge honouring the home badge preference (on by default). It then reports the room
 * count to the multi-account use case and sets the chat, task and contact badges in the bottom
 * navigation.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.helper.HomeBadgeHelper
import jp.ecstudio.chatworkandroid.R

internal suspend fun TopActivity.refreshBottomNavigationBadge(saveToLocal: Boolean) {
    try {
        val badge = viewModel.bottomNavigationBadge(saveToLocal)
        val prefs = this.prefs
        var badgeEnabled = prefs.getBoolean("prefs_home_badge_enabled", true)
        HomeBadgeHelper.updateBadgeCount(applicationContext, badge.rooms, badgeEnabled)
        // The room count is a string: blank gives 0 and "12" gives 12. A non-numeric value throws,
        // so the navigation badges are skipped.
        multiAccountUseCase.updateAccountStatus(
            badge.rooms.takeUnless { it.isBlank() }?.toInt(10) ?: 0,
            viewModel.multiAccountUseCase.getCurrentAccountId()
        )
        binding.apply {
            updateNotifyBadge(topBottomNavigation.getOrCreateBadge(R.id.bottom_navigation_menu_chat), badge.rooms)
            updateNotifyBadge(topBottomNavigation.getOrCreateBadge(R.id.bottom_navigation_menu_task), badge.tasks)
            updateNotifyBadge(topBottomNavigation.getOrCreateBadge(R.id.bottom_navigation_menu_contact), badge.contacts)
        }
    } catch (error: Throwable) {
        // Any failure in the steps above is only logged.
        logger.logWithError(TopActivity.TAG, error, true)
    }
}
