package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.ext.requiredPermissions
import com.pelnorel.android.shard.ui.notifier.LiveStartEventNotifier

internal suspend fun TopActivity.handleLiveStartEvent(event: CwLiveStartEvent) {
    // Event state is stored before the permission request is launched: the room the live runs in
    // (the event's third value, 0 for a bare live link), the live id, and whether the call is
    // voice only (video muted).
    viewModel.lastUpdateTime = event.timestamp
    viewModel.pendingFilterKey = event.liveId
    viewModel.isMigrationRunning = event.type == LiveStartEventNotifier.LiveType.Voice.label
    permissionLauncher.launch(requiredPermissions())
}
