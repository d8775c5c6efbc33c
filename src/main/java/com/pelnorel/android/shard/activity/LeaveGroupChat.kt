/*
 * Shows the group-chat auto-leave notice, opens TopActivity and finishes this activity; any
 * Throwable is logged instead of thrown.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

@Suppress("TooGenericExceptionCaught")
internal fun leaveGroupChat(activity: TimelineActivity) {
    try {
        activity.showNotice(false, R.string.groupchat_auto_leave)
        activity.startActivity(TopActivity.createIntent(activity))
        activity.finish()
    } catch (t: Throwable) {
        activity.logger.logWithError(TimelineActivity.TAG, t, false)
    }
}
