/*
 * Flips the local microphone of the running live service and mirrors the change in the own member
 * row, the mute button and a tracker log. It does nothing unless a service exists, its
 * isLiveStarted flag reads true and isStopping is true.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.tracker.TrackerImpl
import jp.ecstudio.chatworkandroid.R

/**
 * Toggles the local microphone and updates the button and the own member entry.
 */
internal class AudioMuteToggle(
    private val activity: CwLiveActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val service = activity.liveService ?: return
        val atomic = service.isLiveStarted
        if (!atomic.get()) return
        if (!service.isStopping) return
        val adapter = activity.adapter
        val viewModel = activity.viewModel
        // The member value is the negation of the service state read before setMuteLocalAudio
        // runs, so a muted service gives false for the member entry.
        val muted = !service.isMuted
        val member = adapter.findMemberById(viewModel.accountId)
        if (member != null) {
            member.isMuted = muted
            adapter.notifyDataSetChanged()
        }
        // isMuted still holds the old state here, so true means the microphone is being turned on.
        if (service.isMuted) {
            activity.binding.cwLiveMyMuteChange.setImageResource(R.drawable.ic_mic_on_vector)
            activity.binding.cwLiveMyMuteChange.setBackgroundResource(R.drawable.bg_icon_button_dark)
            service.setMuteLocalAudio(false)
            val viewModel = activity.viewModel
            val tracker = viewModel.tracker as TrackerImpl
            tracker.sendLog(viewModel.roomId, "live_tap_action_audio_mute_off")

        } else {
            activity.binding.cwLiveMyMuteChange.setImageResource(R.drawable.ic_mic_off_vector)
            activity.binding.cwLiveMyMuteChange.setBackgroundResource(R.drawable.bg_icon_button_active_dark)
            service.setMuteLocalAudio(true)
            val viewModel = activity.viewModel
            val tracker = viewModel.tracker as TrackerImpl
            tracker.sendLog(viewModel.roomId, "live_tap_action_audio_mute_on")
        }
    }
}
