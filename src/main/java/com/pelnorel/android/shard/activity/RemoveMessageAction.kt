/*
 * Deletes one chat message by its id from the arguments. It checks the network first, and shows
 * any failure to the user.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.error.SendEventException
import jp.ecstudio.chatworkandroid.R

/**
 * remove message
 */
internal suspend fun removeMessageAction(
    activity: TimelineActivity,
    args: Bundle
) {
    try {
        val id = args.getString("CHAT_ID") ?: return
        val viewModel = activity.viewModel

        if (!viewModel.networkAvailabilityChecker.isAvailable) {
            // Being offline throws SendEventException(1) so that it reaches the same catch as
            // errors from the delete call.
            throw SendEventException(1)
        }
        viewModel.executeDeleteChat(id)
    }
    catch (e: Throwable) {
        // SendEventException shows its own error; every other throwable, cancellation included,
        // shows the generic delete-failed notice.
        if (e is SendEventException) {
            e.showError(activity, emptyMap())
        }
        else {
            activity.showNotice(false, R.string.delete_failed)
        }
    }
}
