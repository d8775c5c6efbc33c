/*
 * Flips the local video of the live service and updates the video button, the own member row, the
 * options menu and a tracker log. It exits early unless a service exists, isLiveStarted reads true
 * and isStopping is true. The branch follows the state before the change: when isVideoMuted is
 * true, the video is unmuted.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCaseImpl
import jp.ecstudio.chatworkandroid.R

/**
 * Toggles the local video and updates the button, the own member entry and the main view.
 */
internal class VideoMuteToggle(
    private val activity: CwLiveActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val service = activity.liveService ?: return
        val atomic = service.isLiveStarted
        if (!atomic.get()) return
        if (!service.isStopping) return

        if (service.isVideoMuted) {
            activity.binding.cwLiveEnableMyVideo.setImageResource(R.drawable.ic_video_on_vector)
            activity.binding.cwLiveEnableMyVideo.setBackgroundResource(R.drawable.bg_icon_button_dark)
            service.setMuteLocalVideo(false)
            val adapter = activity.adapter
            val member = adapter.findMemberById(activity.viewModel.accountId)
            if (member != null) {
                member.isVideoOn = false
                adapter.notifyDataSetChanged()
            }
            // The main view changes only when lastEventTime equals the own account id and isReady
            // is false. In this branch it goes back to the video screen.
            if (service.lastEventTime == activity.viewModel.accountId && !service.isReady) {
                activity.showVideoScreen()
            }
            val viewModel = activity.viewModel
            val tracker = viewModel.tracker as TrackerImpl
            tracker.sendLog(viewModel.roomId, "live_tap_action_video_mute_on")
            activity.invalidateOptionsMenu()
        } else {
            activity.binding.cwLiveEnableMyVideo.setImageResource(R.drawable.ic_video_off_vector)
            activity.binding.cwLiveEnableMyVideo.setBackgroundResource(R.drawable.bg_icon_button_active_dark)
            service.setMuteLocalVideo(true)
            val adapter = activity.adapter
            val member = adapter.findMemberById(activity.viewModel.accountId)
            if (member != null) {
                member.isVideoOn = true
                adapter.notifyDataSetChanged()
            }
            // This is the same condition as in the other branch, but here the main view shows the
            // current user's avatar instead of the video.
            if (service.lastEventTime == activity.viewModel.accountId && !service.isReady) {
                val useCase = activity.getCurrentUserUseCase
                val avatarUrl = (useCase as GetCurrentUserUseCaseImpl)
                    .getCurrentUser().avatarUrl
                activity.showAvatar(avatarUrl)
            }
            val viewModel = activity.viewModel
            val tracker = viewModel.tracker as TrackerImpl
            tracker.sendLog(viewModel.roomId, "live_tap_action_video_mute_off")
            // In both branches the menu is invalidated last, after the service state has already
            // been changed.
            activity.invalidateOptionsMenu()
        }
    }
}
