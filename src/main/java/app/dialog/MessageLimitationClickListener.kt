/*
 * Handles the two buttons of the message limitation alert, chosen by kind. Each logs its own tap
 * event with the room id and the message creation time as its only parameter, then dismisses the
 * dialog; kind 0 also opens the help page in a browser before dismissing.
 */
package app.dialog

import android.net.Uri
import android.view.View
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.fragment.dialog.MessageLimitationDialog
import com.pelnorel.android.tracker.generated.TimelineTracker
import jp.ecstudio.chatworkandroid.R

class MessageLimitationClickListener(
    private val dialog: MessageLimitationDialog,
    private val messageCreateTime: Long,
    private val roomId: Long,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                dialog.apply {
                    val tracker: TimelineTracker = timelineTracker.value
                    val params = LinkedHashMap<String, Any>()
                    params["message_create_time"] = messageCreateTime
                    (tracker.trackingService as TDTrackingService).track(
                        "message_limit_alert_tap_about_free_plan_limit",
                        roomId,
                        params,
                    )

                    // requireContext throws if the dialog is no longer attached; the help URL
                    // comes from a string resource.
                    browserLauncher.openWebBrowser(
                        requireContext(),
                        Uri.parse(getString(R.string.messagejump_help_url)),
                    )
                    dismiss()
                }
            }
            else -> {
                // Any other kind logs its event and closes without opening anything.
                dialog.apply {
                    val tracker: TimelineTracker = timelineTracker.value
                    val params = LinkedHashMap<String, Any>()
                    params["message_create_time"] = messageCreateTime
                    (tracker.trackingService as TDTrackingService).track(
                        "message_limit_alert_tap_show_timeline",
                        roomId,
                        params,
                    )
                    dismiss()
                }
            }
        }
    }
}
