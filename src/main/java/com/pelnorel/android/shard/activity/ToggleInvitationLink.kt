/*
 * Sends the invitation link switch's checked state to setInvitationLinkState on the activity's
 * dispatcher, showing a progress indicator meanwhile, then sets the switch to the returned result.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.viewmodel.RoomSettingsException
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.withContext

suspend fun RoomSettingsActivity.toggleInvitationLink() {
    viewModel.userActionTrackingService.track(name = "room_setting_tap_invitation_link_switch")

    // Captured before the request so that a failure puts the switch back to this same value.
    val isEnable = binding.invitationLinkSwitch.isChecked

    try {
        binding.invitationLinkProgress.visibility = View.VISIBLE
        val result = withContext(dispatcher) {
            setInvitationLinkState(isEnable)
        }
        binding.invitationLinkProgress.visibility = View.GONE
        binding.invitationLinkSwitch.isChecked = result
    } catch (e: Throwable) {
        binding.invitationLinkProgress.visibility = View.GONE
        logger.logWithError(RoomSettingsActivity.logTag, e, true)
        binding.invitationLinkProgress.visibility = View.GONE
        binding.invitationLinkSwitch.isChecked = isEnable
        // Only a RoomSettingsException with code 1 shows the offline notice; every other failure
        // shows the generic error.
        if (e is RoomSettingsException && e.code == 1) {
            showNotice(false, R.string.connection_offline)
        } else {
            showNotice(false, R.string.raise_error)
        }
    }
}
