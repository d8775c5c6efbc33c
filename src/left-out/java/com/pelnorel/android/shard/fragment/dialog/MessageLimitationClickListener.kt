/*
 * On a tap of the message-limitation sheet, sends one tracking event with two fixed strings. It
 * then hands the sheet's do-not-show handler to launchDialogWhenStarted.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.view.View
import com.pelnorel.android.shard.ext.launchDialogWhenStarted
import com.pelnorel.android.shard.tracker.MessageLimitTrackerImpl

/**
 * チャット送信制限のお知らせダイアログ専用のタップリスナー
 */
internal class MessageLimitationClickListener(private val sheet: MessageLimitationBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(MessageLimitationBottomSheet) {
            // The cast throws ClassCastException if messageLimitTracker is not a
            // MessageLimitTrackerImpl.
            with(sheet) {
                (messageLimitTracker as MessageLimitTrackerImpl).tracker.sendEvent(
                    "MessageLimitTracker",
                    "free_plan_limit_view_tap_do_not_show"
                )
                launchDialogWhenStarted(messageLimitationSheetDoNotShowHandler(sheet))
            }
        }
    }
}
