/*
 * Reports in-app message events for campaign tracking. All four listener callbacks funnel into the
 * private track method and differ only in the action string they pass. Details specific to each
 * callback, such as the tapped Action or the error reason, are dropped. No state is kept between
 * callbacks.
 */
package v3

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDismissListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayErrorListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
import com.google.firebase.inappmessaging.InAppMessage
import com.google.firebase.inappmessaging.model.Action
import com.pelnorel.android.shard.util.InAppMessagingUtilsImpl

/**
 * Sends what happens to an in-app message (shown, tapped, dismissed, failed to show) as a
 * campaign action through the TDUtils of InAppMessagingUtilsImpl.
 */
class AudioPermissionUpdate(private val utils: InAppMessagingUtilsImpl) :
    FirebaseInAppMessagingImpressionListener,
    FirebaseInAppMessagingClickListener,
    FirebaseInAppMessagingDismissListener,
    FirebaseInAppMessagingDisplayErrorListener {

    override fun impressionDetected(message: InAppMessage) = track(message, "impression")

    /**
     * Which action was tapped is not sent; every click is reported as click.
     */
    override fun messageClicked(message: InAppMessage, action: Action) = track(message, "click")

    override fun messageDismissed(message: InAppMessage) = track(message, "dismiss")

    /**
     * The error reason is not forwarded; every display failure is reported as display_error.
     */
    override fun displayErrorEncountered(
        message: InAppMessage,
        errorReason: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason
    ) = track(message, "display_error")

    /**
     * Passes the message fields positionally in this order, then the action string last. The
     * action is the only argument that differs between callbacks.
     */
    private fun track(message: InAppMessage, action: String) = utils.tdUtils.trackCampaignAction(
        message.campaignId,
        message.campaignName,
        message.displayType,
        message.isTestMessage,
        message.text,
        message.url,
        action
    )
}
