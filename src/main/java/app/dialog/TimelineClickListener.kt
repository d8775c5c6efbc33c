/*
 * Handles the timeline dialogs' buttons by kind. Kind 0 opens the task add screen for the current
 * room, 1 opens the system notification settings for this app and logs the tap, and any other kind
 * logs a cancel tap. Both logged events carry the room id as their value.
 */
package app.dialog

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.shard.activity.TaskAddActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.domainservice.TDTrackingService
import java.util.LinkedHashMap

class TimelineClickListener(
    val activity: TimelineActivity,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                with(activity) {
                    val intent = TaskAddActivity.createIntent(applicationContext, viewModel.roomId)
                    // The screen is started through a launcher rather than startActivity, so its
                    // result comes back to the timeline.
                    taskAddOrUpdateLauncher.launch(intent)
                }
            }
            1 -> {
                val packageName = activity.packageName
                // EXTRA_APP_PACKAGE selects which app's notification settings page the system
                // shows.
                Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }.run(activity::startActivity)
                val tracker = activity.remoteNotificationTracker.value
                // This event is sent with an empty parameter map, while the cancel event adds a
                // type that marks a button tap.
                val params = LinkedHashMap<String, Any>()
                (tracker.trackingService as TDTrackingService).trackEventWithValue(
                    "remote_notification_setting_guide_setting_confirm_alert_tap_open_settings_button",
                    activity.viewModel.roomId,
                    params,
                )
            }
            else -> {
                val tracker = activity.remoteNotificationTracker.value
                val roomId = activity.viewModel.roomId
                val params = LinkedHashMap<String, Any>()
                // The cancel is recorded as a button tap, which separates it from other cancel
                // types in DialogCancelType.
                params["type"] = DialogCancelType.BUTTON
                (tracker.trackingService as TDTrackingService).trackEventWithValue(
                    "remote_notification_setting_guide_setting_confirm_alert_tap_cancel_button",
                    roomId,
                    params,
                )
            }
        }
    }
}
