/*
 * Saves the live ID, the current room ID and whether the event type is voice under LIVE_INFO in
 * the saved state, then requests the permissions a live call needs.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.ext.requiredPermissions
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel

internal class RoomInfoEditLiveStartListener(private val activity: RoomInfoEditActivity) : suspend (CwLiveStartEvent) -> Unit {
    override suspend fun invoke(event: CwLiveStartEvent) {
        activity.viewModel.savedStateHandle["LIVE_INFO"] = RoomInfoEditViewModel.PelnorelLiveEventInfo(event.liveId, activity.roomIdState.value, event.type == "voice")
        activity.livePermissionCallback.launch(requiredPermissions())
    }
}
