package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.InvitationLinkEditDialog

/**
 * Opens the invitation link dialog with the link name and whether joining needs an admin's
 * approval.
 */
internal class RoomSettingsInvitationLinkEditDialogShower(
    private val activity: RoomSettingsActivity,
    private val invitationLink: String,
    private val judgeAdmin: Boolean,
) : Function2<FragmentManager, String, Unit> {
    override fun invoke(manager: FragmentManager, tag: String) {
        InvitationLinkEditDialog.newInstance(
            roomId = activity.viewModel.roomId,
            invitationLink = invitationLink,
            judgeAdmin = judgeAdmin,
            showJudgeAdmin = true,
        ).show(manager, tag)
    }
}
