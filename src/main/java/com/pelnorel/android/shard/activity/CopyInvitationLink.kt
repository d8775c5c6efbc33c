/*
 * Records a tap event, then copies the view model's current invitation link to the clipboard as
 * plain text and shows a copied notice.
 */
package com.pelnorel.android.shard.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

suspend fun RoomSettingsActivity.copyInvitationLink() {
    viewModel.userActionTrackingService.track(name = "room_setting_tap_invitation_link_copy")

    // If the cast gives null, nothing is copied and no notice appears.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (clipboard != null) {
        val clip = ClipData.newPlainText("invitationLinkUrl", viewModel.invitationLink.value)
        clipboard.setPrimaryClip(clip)
        showNotice(false, R.string.text_copied)
    }
}
