/*
 * Switches the live screen between fullscreen and normal mode, and uses the app bar's visibility
 * as its only state: a visible app bar means fullscreen is being entered. Each branch logs the tap
 * first, then sets the app bar and the controller, then either the wait message or the member
 * list.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.shard.tracker.TrackerImpl

/**
 * Shows or hides the app bar, the controller and the member list.
 */
internal class FullscreenToggle(
    private val activity: CwLiveActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val appBarLayout = activity.binding.cwLiveAppBarLayout
        // Hidden views are made View.INVISIBLE, so they keep their layout space.
        if (appBarLayout.visibility == View.VISIBLE) {
            val viewModel = activity.viewModel
            val tracker = viewModel.tracker as TrackerImpl
            tracker.sendLog(viewModel.roomId, "live_tap_action_fullscreen_mode_on")
            activity.binding.cwLiveAppBarLayout.visibility = View.INVISIBLE
            activity.binding.cwLiveController.visibility = View.INVISIBLE
            val adapter = activity.adapter
            // With an item count of one, the list is left alone and only the wait message is
            // toggled. With three items, adapter.visible becomes false, the rows rebind and the
            // recycler view is hidden.
            if (adapter.itemCount == 1) {
                activity.binding.cwLiveWaitMessage.visibility = View.INVISIBLE
            } else {
                adapter.visible = false
                adapter.notifyDataSetChanged()
                adapter.recyclerView?.visibility = View.INVISIBLE
            }
        } else {
            val viewModel = activity.viewModel
            val tracker = viewModel.tracker as TrackerImpl
            tracker.sendLog(viewModel.roomId, "live_tap_action_fullscreen_mode_off")
            activity.binding.cwLiveAppBarLayout.visibility = View.VISIBLE
            activity.binding.cwLiveController.visibility = View.VISIBLE
            val adapter = activity.adapter
            if (adapter.itemCount == 1) {
                activity.binding.cwLiveWaitMessage.visibility = View.VISIBLE
            } else {
                // The flag is set before notifyDataSetChanged, so any rebind that call triggers
                // reads the new value.
                adapter.visible = true
                adapter.notifyDataSetChanged()
                adapter.recyclerView?.visibility = View.VISIBLE
            }
        }
    }
}
