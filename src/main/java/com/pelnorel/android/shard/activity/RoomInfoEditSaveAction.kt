/*
 * Saves the room edits once the activity is started. It records a save tap, shows a progress
 * dialog and calls the view model's update. On success it dismisses the dialog, records the edit,
 * shows a notice and finishes with RESULT_OK. On failure it logs the error, dismisses the dialog
 * and shows a notice matched to the error.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.error.RoomEditException
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.util.notExists
import jp.ecstudio.chatworkandroid.R
import java.util.LinkedHashMap

internal class RoomInfoEditSaveAction(private val activity: RoomInfoEditActivity) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        activity.launchActivityWhenStarted {
            val manager = activity.supportFragmentManager

            val tapTracker = activity.viewModel.roomInfoEditTracker
            (tapTracker.trackingService as TDTrackingService).trackEventWithValue("room_info_edit_tap_save", 0L, LinkedHashMap())

            runCatching {
                manager.notExists("CwProgressDialog") { tag ->
                    val fragment = CwProgressDialog.newInstance(activity.getString(R.string.chat_editing), false)
                    beginTransaction()
                        .add(fragment, tag)
                        .commit()
                }
                // Any exception from here on goes to onFailure, so the success steps below run
                // only when roomInfoUpdate returns normally.
                activity.viewModel.roomInfoUpdate()
                CwProgressDialog.dismiss(manager)
                val savedTracker = activity.viewModel.roomInfoEditTracker
                (savedTracker.trackingService as TDTrackingService).trackEventWithValue("room_info_edit_group_chat", 0L, LinkedHashMap())
                activity.showNotice(false, R.string.chatroom_updated)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }.onFailure {
                activity.logger.logWithError(RoomInfoEditActivity.logTag, it, true)
                CwProgressDialog.dismiss(manager)
                when (it) {
                    is RoomEditException -> {
                        // Reasons are matched by ordinal, so reordering the reason enum changes
                        // which notice appears, and an ordinal above 2 shows no notice.
                        when (it.reason.ordinal) {
                            0 -> activity.showNotice(false, R.string.connection_offline)
                            1 -> activity.showNotice(false, R.string.chatroom_no_name)
                            2 -> activity.showNotice(false, R.string.chat_information_failed_obtain)
                        }
                    }
                    else -> activity.showNotice(false, R.string.raise_error)
                }
            }
        }
    }
}
