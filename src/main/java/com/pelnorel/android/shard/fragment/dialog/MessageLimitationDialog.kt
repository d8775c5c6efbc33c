/*
 * Builds the alert dialog shown when a message hits a limitation, and records a tracking event
 * each time the dialog is built. The room id and the message's creation time come from the
 * fragment arguments, and the time is turned from milliseconds into seconds. That same seconds
 * value and room id go both into the tracking event and into the listeners of the two buttons, so
 * the event and later clicks describe the same message.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.dialog.MessageLimitationClickListener
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.legacy.databinding.DialogMessageLimitationBinding
import com.pelnorel.android.tracker.generated.TimelineTracker
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint
class MessageLimitationDialog : Hilt_MessageLimitationDialog() {
    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    /**
     * Lazy so the tracker is built on first use in onCreateDialog, after Hilt has injected
     * trackingService; building it at construction would read the lateinit property before it is
     * set and throw.
     */
    internal val timelineTracker = lazy { TimelineTracker(trackingService) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing arguments bundle or a missing key both give 0, since getLong also defaults to
        // 0.
        val roomId = arguments?.getLong("key_room_id") ?: 0L
        // Whole seconds, truncated: for example 5_999 ms becomes 5 s.
        val messageSentAtInSec =
            TimeUnit.MILLISECONDS.toSeconds(arguments?.getLong("KEY_MESSAGE_CREATED_AT") ?: 0L)
        // The cast below throws ClassCastException if the injected TrackingService is not a
        // TDTrackingService.
        val tracker = timelineTracker.value
        val properties = LinkedHashMap<String, Any>()
        properties["message_create_time"] = messageSentAtInSec
        (tracker.trackingService as TDTrackingService).track(
            "timeline_show_message_limit_alert",
            roomId,
            properties
        )

        // Inflated with no parent because AlertDialog.setView attaches the root view itself.
        val binding: DialogMessageLimitationBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_message_limitation, null, false)
        // Both buttons use the same listener type and differ only in the last argument, 0 for
        // seeDetail and 1 for seeTimeline.
        binding.seeDetail.setOnClickListener(MessageLimitationClickListener(this, messageSentAtInSec, roomId, 0))
        binding.seeTimeline.setOnClickListener(MessageLimitationClickListener(this, messageSentAtInSec, roomId, 1))

        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }

    companion object {
    }
}
