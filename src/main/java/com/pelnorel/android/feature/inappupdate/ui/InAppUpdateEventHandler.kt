/*
 * Shared flow for in-app update events. handleEvent turns an availability or downloaded event into
 * a message dialog and hands it to a subclass to show, and onActivityResult turns the update
 * flow's result into a closing message. Subclasses supply the host-specific showing and listener
 * wiring, while the repository, service and tracker are shared with them. Each event object
 * carries a pending flag that this class uses to show its dialog at most once.
 */
package com.pelnorel.android.feature.inappupdate.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.pelnorel.android.domain.inappupdate.InAppUpdateRepository
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ui.SimpleMessageDialog
import com.pelnorel.android.feature.inappupdate.event.InAppUpdateEvent
import com.pelnorel.android.feature.inappupdate.service.InAppUpdateService
import com.pelnorel.android.tracker.generated.InAppUpdateTracker
import com.google.android.play.core.appupdate.AppUpdateInfo
import jp.ecstudio.chatworkandroid.R

abstract class InAppUpdateEventHandler(
    val repository: InAppUpdateRepository,
    val service: InAppUpdateService,
    trackingService: TrackingService
) {

    /**
     * Wraps the given tracking service; subclasses reach the underlying service through this
     * tracker to log dialog impressions.
     */
    val tracker = InAppUpdateTracker(trackingService)

    abstract fun showUpdateDialog(appUpdateInfo: AppUpdateInfo, dialog: SimpleMessageDialog)

    abstract fun showInstallDialog(dialog: SimpleMessageDialog)

    abstract fun showCanceledDialog(dialog: SimpleMessageDialog)

    fun handleEvent(event: InAppUpdateEvent) {
        // An event object that was already handled is skipped, so delivering the same object again
        // shows no second dialog. The flag is set before showing and is never cleared here.
        if (event.pending) {
            return
        }
        event.pending = true
        when (event) {
            is InAppUpdateEvent.Availability -> {
                // Not cancelable, so the dialog can only be left through its buttons. Its request
                // key must match the one the subclass listens on.
                val dialog = SimpleMessageDialog.newInstance(
                    requestKey = "request_dialog_start_update",
                    title = R.string.app_update_notification_title,
                    message = R.string.app_update_notification_description,
                    positiveButton = R.string.update,
                    negativeButton = R.string.cancel,
                    cancelable = false
                )
                showUpdateDialog(event.info, dialog)
            }
            is InAppUpdateEvent.Downloaded -> {
                val dialog = SimpleMessageDialog.newInstance(
                    requestKey = "request_dialog_start_install",
                    message = R.string.app_update_download_completed,
                    positiveButton = R.string.app_update_restart_now,
                    negativeButton = R.string.app_update_restart_later
                )
                showInstallDialog(dialog)
            }
        }
    }

    fun onActivityResult(result: ActivityResult) {
        // Only a canceled result and code 1 produce a dialog; any other result code, including
        // RESULT_OK, shows nothing. Both cases reuse the canceled request key, which the
        // subclasses show without registering a listener.
        when (result.resultCode) {
            Activity.RESULT_CANCELED -> {
                // The user canceled the update
                val dialog = SimpleMessageDialog.newInstance(
                    requestKey = "request_dialog_canceled_update",
                    message = R.string.app_update_canceled,
                    positiveButton = R.string.button_close
                )
                showCanceledDialog(dialog)
            }
            // The in-app update failed
            1 -> {
                val dialog = SimpleMessageDialog.newInstance(
                    requestKey = "request_dialog_canceled_update",
                    message = R.string.app_update_error_occurred,
                    positiveButton = R.string.button_close
                )
                showCanceledDialog(dialog)
            }
        }
    }

    companion object
}
