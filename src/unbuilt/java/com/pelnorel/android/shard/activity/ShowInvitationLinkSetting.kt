package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.util.FragmentUtils

suspend fun RoomSettingsActivity.showInvitationLinkSetting() {
    viewModel.userActionTrackingService.track(trackName = "room_setting_tap_invitation_link_setting")

    // The title and description are read when the user taps, so the dialog opens with the room's
    // current values.
    val invitationLinkTitle = viewModel.room.invitationLinkTitle
    val invitationLinkReadonlyDescription = viewModel.room.invitationLinkReadonlyDescription
    // "InvitationLinkEditDialog" is the fragment tag that showIfAbsent checks on each tap.
    FragmentUtils.showIfAbsent(
        supportFragmentManager,
        "InvitationLinkEditDialog",
        invitationLinkEditDialogAction(
            invitationLinkTitle,
            invitationLinkReadonlyDescription
        )
    )
}
