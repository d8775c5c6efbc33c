/*
 * Applies fragment results returned to the room-settings screen, choosing the handling by the
 * constructor's type. Type 0 takes the invitation-link dialog's name and admin flag, writes them
 * onto the view model's room and rebuilds the published invitation link from that room. Any other
 * type reads the copy-confirmation flag and opens the room-creation screen for the current room.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.RoomAddActivity
import com.pelnorel.android.shard.activity.RoomSettingsActivity
import com.pelnorel.android.shard.domainservice.InvitationLinkProviderImpl
import com.pelnorel.android.shard.fragment.dialog.InvitationLinkEditDialog
import com.pelnorel.android.shard.fragment.dialog.RoomCopyConfirmDialog
import jp.ecstudio.chatworkandroid.R

class RoomSettingsListener(private val activity: RoomSettingsActivity, private val type: Int) :
    FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        with(activity) {
            when (type) {
                0 -> {
                    val invitationLinkName =
                        result.getString(InvitationLinkEditDialog.resultNameKey) ?: ""
                    val invitationLinkIsAdmin =
                        result.getBoolean(InvitationLinkEditDialog.resultIsAdminKey)
                    viewModel.userActionTrackingService.track(name = "room_invitation_link_setting_dialog_ok")
                    val model = viewModel
                    // Both room fields are set before buildInvitationLink is called, because that
                    // call reads model.room.
                    model.room.invitationCode = invitationLinkName
                    model.room.needAcceptanceToJoin = invitationLinkIsAdmin
                    val invitationLink = model.invitationLink
                    invitationLink.value =
                        (model.invitationLinkProvider as InvitationLinkProviderImpl).buildInvitationLink(model.room)
                    showNotice(false, R.string.changed_invitation_setting_link)
                }
                else -> {
                    val isCopy = result.getBoolean(RoomCopyConfirmDialog.resultKey)
                    // Only a true flag does anything; false or a missing key leaves the screen as
                    // it is.
                    if (isCopy) {
                        try {
                            startActivity(
                                RoomAddActivity.createIntent(
                                    applicationContext,
                                    viewModel.roomId
                                )
                            )
                            // The event is tracked after startActivity, so if the start throws,
                            // nothing is tracked and the Throwable is only logged, not rethrown.
                            viewModel.userActionTrackingService.track(name = "room_description_copied_room")
                        } catch (t: Throwable) {
                            logger.logWithError(RoomSettingsActivity.logTag, t, true)
                        }
                    }
                }
            }
        }
    }
}
