package com.pelnorel.android.shard.activity

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.event.CwLiveEvent
import com.pelnorel.android.shard.tracker.TrackerImpl
import jp.ecstudio.chatworkandroid.R

/**
 * Applies one live event to the member list and call screen. Failure events show a notice and
 * finish the activity.
 */
internal suspend fun CwLiveActivity.handleLiveEvent(event: CwLiveEvent) {
    when (event.type) {
        CwLiveEvent.Type.JOIN_OWN_SPEAKER -> {
            if (event.isSuccess) {
                // lastEventTime holds a member id. VIDEO_CHANGED compares it with event members,
                // and a reconnect reuses it as the selection.
                liveService?.lastEventTime = viewModel.accountId
                adapter.selectedMemberId = viewModel.accountId
                addMyCwLiveMember()
                if (!isVideoMuted) {
                    showVideoScreen()
                } else {
                    // アバターを表示する
                    val user = useCase.getCurrentUser()
                    showAvatar(user.avatarUrl)
                }
                invalidateOptionsMenu()
                (viewModel.tracker as TrackerImpl).tdUtils.trackEvent(viewModel.roomId, "live_join_call")
            } else {
                // A failed own join leaves nothing to show, so the activity closes.
                showNotice(false, R.string.cw_live_failed_start_call)
                finish()
                return // return を利用した早期リターン
            }
        }
        CwLiveEvent.Type.JOIN -> {
            if (event.member != null) {
                // 未追加のメンバーだけを追加する
                if (!adapter.members.contains(event.member)) {
                    adapter.members.add(event.member)
                    adapter.notifyDataSetChanged()
                }
                // More than one member means someone besides this user is present, so the wait
                // message is hidden.
                if (adapter.members.size > 1) {
                    hideWaitMessage()
                }
            }
            return // return を利用した早期リターン
        }
        CwLiveEvent.Type.LEAVE -> {
            val member = adapter.findMemberById(event.memberId)
            if (member != null) {
                adapter.members.remove(member)
                adapter.notifyDataSetChanged()
            }
            // Only one member left: show the wait message again and hide the list, the reverse of
            // JOIN.
            if (adapter.members.size == 1) {
                binding.cwLiveWaitMessage.isVisible = true
                binding.cwLiveRecyclerView.isInvisible = true
            }
            // 2人目のメンバー、いなければ先頭のメンバーを選択する
            val members = adapter.members
            // With three members left, the second is selected. With one, that one is selected.
            // With none, nothing is.
            val nextMember = if (members.size > 1) members.getOrNull(1) else members.firstOrNull()
            nextMember?.let { onMemberSelected(it) }
            return // return を利用した早期リターン
        }
        CwLiveEvent.Type.VIDEO_CHANGED -> {
            if (event.member != null) {
                val member = adapter.findMemberById(event.member.id)
                if (member != null) {
                    member.isVideoMuted = event.isOn
                    adapter.notifyDataSetChanged()
                }
                // The main screen only changes when the event concerns the member held in
                // lastEventTime.
                if (liveService?.lastEventTime == event.member.id) {
                    if (event.isOn) {
                        showAvatar(event.member.imageUrl)
                    } else {
                        showVideoScreen()
                    }
                }
            }
            return // return を利用した早期リターン
        }
        CwLiveEvent.Type.MIC_CHANGED -> {
            val member = adapter.findMemberById(event.memberId)
            if (member != null) {
                member.isMuted = event.isOn
                adapter.notifyDataSetChanged()
            }
            return // return を利用した早期リターン
        }
        CwLiveEvent.Type.TIMEOUT_REJECT -> updateMicState()
        CwLiveEvent.Type.VIDEO_DISABLED -> runOnUiThread { setMicAvailable() }
        CwLiveEvent.Type.VIDEO_ENABLED -> {
            // メニューを更新する
            invalidateOptionsMenu()

            binding.cwLiveVideoButton.setImageResource(R.drawable.ic_video_off_vector)
            binding.cwLiveVideoButton.setBackgroundResource(R.drawable.bg_icon_button_active_dark)
            // ビデオ状態を変更しないようボタンを Disable する
            binding.cwLiveVideoButton.isEnabled = false

            // Video Muted にする
            toggleVideoMuted()

            // No dialog is shown on an activity that is already finishing.
            if (event.isVideoLimited) {
                if (!isFinishing()) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(R.string.cw_live_video_limited)
                    builder.setPositiveButton(R.string.ok, null).show()
                }
            }
        }
        CwLiveEvent.Type.VBT -> {
            invalidateOptionsMenu()
        }
        CwLiveEvent.Type.VBF -> {
            invalidateOptionsMenu()
        }
        CwLiveEvent.Type.ENDED -> runOnUiThread {
            // runOnUiThreadを利用して、UIスレッド上で処理を実行する
            stopLiveService()
            finish()
        }
        // This closes the activity without stopping the service, unlike ENDED.
        CwLiveEvent.Type.ERROR_REMOTE_END_DIED -> {
            showNotice(false, R.string._live_error_remote_end_died)
            finish()
            return // return を利用した早期リターン
        }
        // A Bluetooth failure only shows a notice. The call continues.
        CwLiveEvent.Type.ERROR_BLUETOOTH -> {
            showNotice(false, R.string.cw_live_can_not_connect_bluetooth_headeset)
            return // returnを利用した早期リターン
        }
        CwLiveEvent.Type.ERROR -> {
            showNotice(false, R.string.raise_error)
            finish()
            return // returnを利用した早期リターン
        }
        else -> Unit
    }
}
