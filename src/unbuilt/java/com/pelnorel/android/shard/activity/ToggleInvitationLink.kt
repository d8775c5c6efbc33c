package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.viewmodel.RoomSettingsException
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.withContext

/**
 * Tracks the tap before the switch is read, so the event is logged even if the update fails.
 */
suspend fun RoomSettingsActivity.toggleInvitationLink() {
    viewModel.userActionTrackingService.track(trackName = "room_setting_tap_invitation_link_switch")

    val isEnable = binding.roomSettingsInvitationLinkSwitch.isChecked

    try {
        binding.roomSettingsInvitationLinkProgress.visibility = View.VISIBLE
        // The update runs on dispatcher. The switch then shows the state the view model returns,
        // not the state that was requested.
        val result = withContext(dispatcher) {
            viewModel.updateInvitationLink(isEnable)
        }
        binding.roomSettingsInvitationLinkProgress.visibility = View.GONE
        binding.roomSettingsInvitationLinkSwitch.isChecked = result
    } catch (e: Throwable) {
        binding.roomSettingsInvitationLinkProgress.visibility = View.GONE
        logger.logWithError(RoomSettingsActivity.TAG, e, true)
        binding.roomSettingsInvitationLinkProgress.visibility = View.GONE
        // On any failure the switch is set back to the state read on entry.
        binding.roomSettingsInvitationLinkSwitch.isChecked = isEnable
        // Code 1 gets the offline notice. Every other failure gets the generic error notice.
        if (e is RoomSettingsException && e.code == 1) {
            showNotice(isError = false, resId = R.string.connection_offline)
        } else {
            showNotice(isError = false, resId = R.string.raise_error)
        }
    }
}
