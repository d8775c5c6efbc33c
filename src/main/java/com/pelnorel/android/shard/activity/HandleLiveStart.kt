/*
 * Stores the live session's id and whether video starts muted on the view model, then requests the
 * permissions that live needs.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.ext.requiredPermissions

/**
 * Handle live start
 */
internal fun handleLiveStart(activity: TimelineActivity, event: CwLiveStartEvent) {
    activity.viewModel.liveId = event.liveId
    // Only the exact type "voice" mutes video; any other value leaves video unmuted.
    activity.viewModel.isVideoMuted = event.type == "voice"
    val permissions = requiredPermissions()
    activity.requestPermissionsLauncher.launch(permissions)
}
