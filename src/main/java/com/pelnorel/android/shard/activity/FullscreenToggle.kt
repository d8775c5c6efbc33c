package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.tracker.TrackerImpl

/**
 * Shows or hides the app bar, the controller and the member list.
 */
internal class FullscreenToggle(
    private val activity: CwLiveActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val appBarLayout = activity.binding.cwLiveAppBarLayout
        // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden views keep their layout
        // space.
        if (appBarLayout.visibility == 0) {
            val viewModel = activity.viewModel
            val tracker = viewModel.tracker as TrackerImpl
            tracker.sendLog(viewModel.roomId, "live_tap_action_fullscreen_mode_on")
            activity.binding.cwLiveAppBarLayout.visibility = 4
            activity.binding.cwLiveController.visibility = 4
            val adapter = activity.adapter
            val itemCount = adapter.itemCount
            // With a single item, only the wait message is on screen, so it is hidden instead of
            // the member list.
            if (itemCount == 1) {
                activity.binding.cwLiveWaitMessage.visibility = 4
            } else {
                adapter.visible = false
                adapter.notifyDataSetChanged()
                val recyclerView = adapter.recyclerView
                recyclerView?.visibility = 4
            }
        } else {
            val viewModel = activity.viewModel
            val tracker = viewModel.tracker as TrackerImpl
            tracker.sendLog(viewModel.roomId, "live_tap_action_fullscreen_mode_off")
            activity.binding.cwLiveAppBarLayout.visibility = 0
            activity.binding.cwLiveController.visibility = 0
            val adapter = activity.adapter
            val itemCount = adapter.itemCount
            if (itemCount == 1) {
                activity.binding.cwLiveWaitMessage.visibility = 0
            } else {
                // The flag is set before refreshAll so the refresh sees the new value.
                adapter.visible = true
                adapter.notifyDataSetChanged()
                val recyclerView = adapter.recyclerView
                recyclerView?.visibility = 0
            }
        }
    }
}
