/*
 * Re-attaches CwLiveActivity to a session already running in the service: marks it started, copies
 * the room id and selected member back, and re-adds members. It then refreshes the mic, the video
 * button, the limit state and the camera before logging the transition.
 */
package com.pelnorel.android.shard.activity

import jp.ecstudio.chatworkandroid.R

internal suspend fun CwLiveActivity.syncLiveStateOnConnect() {
    val service = liveService
    // Set first, because onServiceConnected checks isStarted and skips this sync on later
    // bindings.
    isStarted = true
    // Falls back to room id 0 when no service is bound.
    roomId = service?.roomId ?: 0
    service?.lastEventTime?.let { adapter.selectedMemberId = it }

    addMyCwLiveMember()

    updateMicState()

    // ビデオ状態を表示し直す
    liveService?.run {
        // The video button shows as off when either remote or local video is muted, and remote
        // muting also disables it.
        if (isRemoteVideoMuted || isVideoMuted) {
            binding.cwLiveEnableMyVideo.setImageResource(R.drawable.ic_video_off_vector)
            binding.cwLiveEnableMyVideo.setBackgroundResource(R.drawable.bg_icon_button_active_dark)
        } else {
            binding.cwLiveEnableMyVideo.setImageResource(R.drawable.ic_video_on_vector)
            binding.cwLiveEnableMyVideo.setBackgroundResource(R.drawable.bg_icon_button_dark)
        }

        if (isRemoteVideoMuted) {
            binding.cwLiveEnableMyVideo.isEnabled = false
        }
    }

    // 参加メンバーの情報を更新
    liveService?.run {
        // 既に追加済みのメンバは除外する
        val members = joinMembers.values.toList()
            .filterNot(adapter.members::contains)
        adapter.members.addAll(members)
        adapter.notifyDataSetChanged()
    }

    if (adapter.members.size > 1) {
        hideWaitMessage()
    }

    liveService?.run {
        if (isVideoLimited) {
            onVideoLimited(false)
        }
    }

    liveService?.restoreVideo()
    toggleVideoMuted()

    // Track the live call.
    val roomId = viewModel.roomId

    viewModel.tracker.sendLog(roomId, "live_transition_live_mode")
}
