/*
 * Handles the result of either the leave-room or the delete-room confirmation dialog, depending on
 * the kind fixed at construction. When the dialog returns true, a progress dialog tagged
 * "CwProgressDialog" is shown unless one is already there, and then the activity's
 * leave-and-finish or delete-and-finish action runs through launchActivityWhenStarted. A false
 * result, or a missing key (getBoolean then returns false), does nothing.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.fragment.dialog.DeleteRoomConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.LeaveRoomConfirmDialog
import com.pelnorel.android.shard.util.FragmentUtils

/**
 * RoomSettings画面のDialogResultListener
 * - RoomSettingsActivityのLifecycleに依存
 */
class RoomSettingsResultListener(
    private val activity: RoomSettingsActivity,
    private val callbackKind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Kind 0 means leave. Every other value is handled as delete.
        when (callbackKind) {
            CALLBACK_KIND_LEAVE_ROOM_CONFIRM -> {
                if (result.getBoolean(LeaveRoomConfirmDialog.resultKey)) {
                    // The progress dialog is shown before the action is launched, so it is already
                    // up while the action runs.
                    FragmentUtils.showIfAbsent(
                        activity.supportFragmentManager,
                        "CwProgressDialog",
                        RoomSettingsProgressDialogShower(activity),
                    )
                    activity.launchActivityWhenStarted { activity.leaveRoomAndFinish() }
                }
            }

            else -> {
                // The delete dialog stores its result under KEY_RESULT, not under a resultKey like
                // the leave dialog.
                if (result.getBoolean(DeleteRoomConfirmDialog.KEY_RESULT)) {
                    FragmentUtils.showIfAbsent(
                        activity.supportFragmentManager,
                        "CwProgressDialog",
                        RoomSettingsProgressDialogShower(activity),
                    )
                    activity.launchActivityWhenStarted { activity.deleteRoomAndFinish() }
                }
            }
        }
    }

    companion object {
        private const val CALLBACK_KIND_LEAVE_ROOM_CONFIRM  = 0
    }
}
