/*
 * Tracks a mute on or off tap, then asks the view model to set the room's mute state to the
 * inverse of the switch's checked value, with a progress indicator while waiting. The switch takes
 * the returned state on success and its earlier value on failure.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.viewmodel.RoomSettingsException
import jp.ecstudio.chatworkandroid.R

suspend fun RoomSettingsActivity.toggleMute() {

    val isMute = binding.muteSwitch.isChecked

    // An unchecked switch means mute is being turned on, so the mute_on event is tracked.
    if (!isMute) {
        viewModel.userActionTrackingService.track(
            name = "room_setting_tap_mute_on"
        )
    } else {
        viewModel.userActionTrackingService.track(
            name = "room_setting_tap_mute_off"
        )
    }

    try {
        binding.muteProgress.visibility = View.VISIBLE
        val result = viewModel.setRoomMuteState(!isMute)
        binding.muteProgress.visibility = View.GONE
        binding.muteSwitch.isChecked = result
    } catch (e: Throwable) {
        binding.muteProgress.visibility = View.GONE
        logger.logWithError(RoomSettingsActivity.logTag, e, true)
        binding.muteProgress.visibility = View.GONE
        binding.muteSwitch.isChecked = isMute
        if (e is RoomSettingsException && e.code == 1) {
            showNotice(false, R.string.connection_offline)
        } else {
            showNotice(false, R.string.raise_error)
        }
    }
}
