package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.util.FragmentUtils

suspend fun RoomSettingsActivity.showInvitationLinkSetting() {
    viewModel.userActionTrackingService.track(name = "room_setting_tap_invitation_link_setting")

    // The link name and the approval setting are read when the user taps, so the dialog opens with
    // the room's current values.
    val invitationLinkName = viewModel.room.invitationCode
    val judgeAdmin = viewModel.room.needAcceptanceToJoin
    // "InvitationLinkEditDialog" is the fragment tag that showIfAbsent checks on each tap.
    FragmentUtils.showIfAbsent(
        supportFragmentManager,
        "InvitationLinkEditDialog",
        RoomSettingsInvitationLinkEditDialogShower(
            this,
            invitationLinkName,
            judgeAdmin
        )
    )
}
