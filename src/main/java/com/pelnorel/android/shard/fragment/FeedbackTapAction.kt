/*
 * On a feedback tap, records a settings tracking event with value 0 and properties built from the
 * tracker.
 */
package com.pelnorel.android.shard.fragment

import app.dispatch.CommonUtils
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.util.FragmentUtils

internal class FeedbackTapAction(private val fragment: AccountFragment) {
    fun invokeSuspend(it: Unit) {
        val tracker = fragment.settingsTracker
        val properties = CommonUtils.newLinkedHashMap(tracker)
        (tracker.trackingService as TDTrackingService).trackEventWithValue("setting_tap_feedback", 0L, properties)
        // It then asks FragmentUtils.showIfAbsent to show the feedback send dialog under the tag
        // "FeedbackSendDialog" in the child fragment manager.
        FragmentUtils.showIfAbsent(fragment.childFragmentManager, "FeedbackSendDialog", FeedbackSendDialogAction)
    }
}
