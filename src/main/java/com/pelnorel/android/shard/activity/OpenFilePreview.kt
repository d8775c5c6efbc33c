/*
 * Opens the file preview screen for the event's file in the current room, using a fast fade
 * transition.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.event.CwFilePreviewEvent
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation

/**
 * open file preview screen
 */
fun openFilePreview(activity: TimelineActivity, event: CwFilePreviewEvent) {
    // A null file id returns without opening anything; a non-numeric id throws
    // NumberFormatException instead.
    val id = event.fileId?.toLong(10) ?: return
    val roomId = activity.viewModel.roomId
    val anim = ActivityTransitionAnimation.FastFade
    activity.startActivity(FilePreviewActivity.createIntent(activity, id, roomId, animation = anim))
}
