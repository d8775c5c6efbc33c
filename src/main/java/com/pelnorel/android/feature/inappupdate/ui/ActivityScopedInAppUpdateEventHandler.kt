/*
 * Shows in-app update dialogs on an activity's support fragment manager and routes their results
 * back into the update service. The base class builds each dialog. Before showing it, this
 * subclass registers a fragment result listener under the same request key, so a result either
 * starts the update through the launcher or completes the install. Launcher results go to the base
 * onActivityResult, which may call showCanceledDialog here.
 */
package com.pelnorel.android.feature.inappupdate.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.pelnorel.android.domain.inappupdate.InAppUpdateRepository
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ui.SimpleMessageDialog
import com.pelnorel.android.feature.inappupdate.service.InAppUpdateService
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.google.android.play.core.appupdate.AppUpdateInfo

class ActivityScopedInAppUpdateEventHandler(
    val activity: AppCompatActivity,
    inAppUpdateRepository: InAppUpdateRepository,
    inAppUpdateService: InAppUpdateService,
    trackingService: TrackingService
) : InAppUpdateEventHandler(inAppUpdateRepository, inAppUpdateService, trackingService) {

    /**
     * The activity result API requires registration before the activity reaches STARTED, which is
     * why this sits in a property initializer; construct this handler early, such as during
     * onCreate.
     */
    val launcher: ActivityResultLauncher<IntentSenderRequest> =
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onActivityResult(result)
        }

    override fun showUpdateDialog(appUpdateInfo: AppUpdateInfo, dialog: SimpleMessageDialog) {
        // A listener set under the same key replaces any earlier one, so each call rebinds to the
        // latest appUpdateInfo. The key and bundle handed to the lambda are ignored.
        activity.supportFragmentManager
            .setFragmentResultListener("request_dialog_start_update", activity) { _, _ ->
                // Begin the update.
                service.startUpdate(appUpdateInfo, launcher)
            }
        // Tracking happens only when the host activity implements the start marker. For example,
        // an available version code of 1234 is sent as the string "1234".
        if (activity is InAppUpdateTriggerScreen.Start) {
            val destinationAppVer = appUpdateInfo.availableVersionCode().toString()
            val params = LinkedHashMap<String, Any>()
            params["destination_app_ver"] = destinationAppVer
            (tracker.trackingService as TDTrackingService).trackEvent("start_show_inapp_update_notification", params)
        }
        dialog.show(activity.supportFragmentManager, "request_dialog_start_update")
    }

    override fun showInstallDialog(dialog: SimpleMessageDialog) {
        activity.supportFragmentManager
            .setFragmentResultListener("request_dialog_start_install", activity) { _, _ ->
                service.completeUpdate()
            }
        dialog.show(activity.supportFragmentManager, "request_dialog_start_install")
    }

    override fun showCanceledDialog(dialog: SimpleMessageDialog) {
        dialog.show(activity.supportFragmentManager, "request_dialog_canceled_update")
    }
}
