/*
 * Deletes a chat message together with the given file ids. It reports failures like
 * removeMessageAction does, but does not check network availability here.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.error.SendEventException
import jp.ecstudio.chatworkandroid.R

/**
 * remove message and file
 */
internal suspend fun removeMessageAndFileAction(
    activity: TimelineActivity,
    args: Bundle
) {
    try {
        val chatId = args.getString("CHAT_ID") ?: return
        // If the chat id or the file ids are missing, the call ends without deleting anything or
        // showing a notice.
        val fileIds = args.getLongArray("FILE_IDS") ?: return
        activity.viewModel.deleteChatAndFile(chatId, fileIds)
    }
    catch (e: Throwable) {
        if (e is SendEventException) {
            e.showError(activity, emptyMap())
        }
        else {
            activity.showNotice(false, R.string.delete_failed)
        }
    }
}
