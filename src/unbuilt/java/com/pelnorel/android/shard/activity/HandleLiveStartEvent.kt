package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.ext.requiredPermissions

internal suspend fun TopActivity.handleLiveStartEvent(event: CwLiveStartEvent) {
    // Event state is stored before the permission request is launched.
    viewModel.lastUpdateTime = event.roomId
    viewModel.pendingFilterKey = event.liveId
    viewModel.isMigrationRunning = event.isVideoMuted()
    permissionLauncher.launch(requiredPermissions())
}
