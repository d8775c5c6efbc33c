package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.InvitationLinkEditDialog

/**
 * Editing in the invitation link dialog is allowed exactly when openedByExplicitIntent is true.
 */
internal class RoomSettingsShowInvitationLinkEditDialog1(
    private val `activity`: RoomSettingsActivity,
    private val invitationLink: String,
    private val openedByExplicitIntent: Boolean,
) : Function2<FragmentManager, String, Unit> {
    override fun invoke(manager: FragmentManager, tag: String) {
        InvitationLinkEditDialog.newInstance(
            roomId = activity.viewModel.roomId,
            invitationLink = invitationLink,
            changeEnable = openedByExplicitIntent,
            pushShowMenu = true,
        ).show(manager, tag)
    }
}
