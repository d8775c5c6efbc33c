/*
 * Handles role dialog clicks. Kind 0 records the role at the tapped index as the current choice.
 * Any other kind sends the current choice into the dialog's channel, waiting until the channel
 * accepts it or closes.
 */
package app.dialog

import android.content.DialogInterface
import com.pelnorel.android.shard.activity.MemberRequestListActivity
import kotlinx.coroutines.channels.trySendBlocking

class SelectRoleClickListener(
    val dialog: MemberRequestListActivity.SelectRoleDialog,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        if (kind != 0) {
            with(dialog) {
                channel.trySendBlocking(selectedRole)
            }
        } else dialog.selectedRole = dialog.roles[which]
    }
}
