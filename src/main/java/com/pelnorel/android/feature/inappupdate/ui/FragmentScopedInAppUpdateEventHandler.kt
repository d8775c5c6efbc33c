/*
 * Fragment counterpart of the activity-scoped handler: dialogs go on the fragment's child fragment
 * manager, and listeners are tied to the fragment's lifecycle. Before a dialog is shown, a result
 * listener is registered under its request key, so a result either starts the update via the
 * launcher or completes the install. Launcher results flow into the base onActivityResult, which
 * may call showCanceledDialog here.
 */
package com.pelnorel.android.feature.inappupdate.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.pelnorel.android.domain.inappupdate.InAppUpdateRepository
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ui.SimpleMessageDialog
import com.pelnorel.android.feature.inappupdate.service.InAppUpdateService
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.google.android.play.core.appupdate.AppUpdateInfo

class FragmentScopedInAppUpdateEventHandler(
    val fragment: Fragment,
    inAppUpdateRepository: InAppUpdateRepository,
    inAppUpdateService: InAppUpdateService,
    trackingService: TrackingService
) : InAppUpdateEventHandler(inAppUpdateRepository, inAppUpdateService, trackingService) {

    /**
     * Registration must happen before the fragment reaches STARTED, which is why it sits in a
     * property initializer; construct this handler while the fragment is being created.
     */
    val launcher: ActivityResultLauncher<IntentSenderRequest> =
        fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onActivityResult(result)
        }

    override fun showUpdateDialog(appUpdateInfo: AppUpdateInfo, dialog: SimpleMessageDialog) {
        // The listener and the dialog share the child fragment manager. The listener is removed
        // once the fragment is destroyed, and a later call with the same key replaces it.
        fragment.childFragmentManager
            .setFragmentResultListener("request_dialog_start_update", fragment) { _, _ ->
                // Begin the update.
                service.startUpdate(appUpdateInfo, launcher)
            }
        // Logged only for fragments marked as the room list screen, with a fixed value of 0
        // alongside the target version code as a string.
        if (fragment is InAppUpdateTriggerScreen.RoomList) {
            val destinationAppVer = appUpdateInfo.availableVersionCode().toString()
            val params = LinkedHashMap<String, Any>()
            params["destination_app_ver"] = destinationAppVer
            (tracker.trackingService as TDTrackingService).trackEventWithValue(
                "room_list_show_inapp_update_notification",
                0L,
                params
            )
        }
        dialog.show(fragment.childFragmentManager, "request_dialog_start_update")
    }

    override fun showInstallDialog(dialog: SimpleMessageDialog) {
        fragment.childFragmentManager
            .setFragmentResultListener("request_dialog_start_install", fragment) { _, _ ->
                service.completeUpdate()
            }
        dialog.show(fragment.childFragmentManager, "request_dialog_start_install")
    }

    override fun showCanceledDialog(dialog: SimpleMessageDialog) {
        dialog.show(fragment.childFragmentManager, "request_dialog_canceled_update")
    }
}
