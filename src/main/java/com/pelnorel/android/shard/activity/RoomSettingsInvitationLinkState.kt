/*
 * Requests the invitation link state opposite to switchState and returns the view model's result.
 */
package com.pelnorel.android.shard.activity

internal suspend fun RoomSettingsActivity.setInvitationLinkState(switchState: Boolean): Boolean = viewModel.setRoomInvitationLinkState(
        !switchState,
        null,
        null,
    )
