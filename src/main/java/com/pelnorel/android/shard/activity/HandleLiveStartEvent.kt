package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.ext.requiredPermissions

internal suspend fun TopActivity.handleLiveStartEvent(event: CwLiveStartEvent) {
    // Event state is stored before the permission request is launched: the room the live runs in
    // (0 for a bare live link), the live id, and whether the call is voice only (video muted).
    viewModel.lastUpdateTime = event.roomId
    viewModel.pendingFilterKey = event.liveId
    viewModel.isMigrationRunning = event.isVideoMuted()
    permissionLauncher.launch(requiredPermissions())
}
