/*
 * Records the room_add_tap_invitation_link_help tracking event, then shows a dialog that explains
 * invitation links. Its only button is a close button whose null listener just dismisses the
 * dialog.
 */
package com.pelnorel.android.shard.activity

import androidx.appcompat.app.AlertDialog
import com.pelnorel.android.shard.util.TDUtils
import jp.ecstudio.chatworkandroid.R

internal class InvitationLinkHelpAction(private val activity: RoomAddActivity) {
    suspend operator fun invoke(unit: Unit) {
        activity.viewModel
        TDUtils.trackEvent("room_add_tap_invitation_link_help", 0L, null)
        AlertDialog.Builder(activity)
            .setTitle(R.string.what_is_invitation_link)
            .setMessage(R.string.invitation_link_description)
            .setPositiveButton(activity.getString(R.string.button_close), null)
            .show()
    }
}
