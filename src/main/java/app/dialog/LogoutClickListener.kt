/*
 * Runs a logout from its confirmation dialog: it first logs a tap event that depends on where the
 * dialog came from, then starts the top screen with a logout intent and closes the current
 * activity. A settings logout is logged through the settings tracker, and every other type, null
 * included, sends a plain log message instead.
 */
package app.dialog

import android.content.DialogInterface
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.fragment.dialog.LogoutConfirmDialog
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.tracker.generated.SettingsTracker
import app.dispatch.CommonUtils

class LogoutClickListener(private val logoutType: LogoutConfirmDialog.LogoutType?, private val dialog: LogoutConfirmDialog, private val userId: Long) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        if (logoutType == LogoutConfirmDialog.LogoutType.SETTINGS) {
            val settingsTracker: SettingsTracker = dialog.settingsTracker.value
            val params = CommonUtils.newLinkedHashMap(settingsTracker)
            (settingsTracker.trackingService as TDTrackingService).track("settings_tap_logouted", 0L, params)
        } else {
            dialog.tracker.sendLogMessage("ip_error_dialog_tap_logout")
        }

        // requireActivity throws if the dialog is detached. Only a settings logout sets
        // shouldCallLogoutApi.
        dialog.requireActivity().apply {
            // The intent opens with no transition animation and carries the account id given to
            // this listener.
            startActivity(
                TopActivity.createLogoutIntent(
                    context = this,
                    shouldCallLogoutApi = (logoutType == LogoutConfirmDialog.LogoutType.SETTINGS),
                    accountId = this@LogoutClickListener.userId,
                    animation = ActivityTransitionAnimation.Disable,
                ),
            )
            // Finishing the current activity after starting the new one keeps it off the back
            // stack.
            finish()
        }
    }
}
