/*
 * Applies live-call events from the service to CwLiveActivity's UI, keeping the member adapter,
 * the selected member, the wait message and the options menu in step with the call. Joins and
 * leaves edit adapter.members directly and then call notifyDataSetChanged, while toggle events
 * update flags on the matching member. A failed connect, a timeout, an error and a server message
 * each finish the activity; only the server message also stops the live service.
 */
package com.pelnorel.android.shard.activity

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.event.CwLiveEvent
import jp.ecstudio.chatworkandroid.R

internal suspend fun CwLiveActivity.handleLiveEvent(event: CwLiveEvent) {
    when (event.type) {
        // CONNECT carries the join's success in its second field.
        CwLiveEvent.CwLiveEventType.CONNECT -> {
            if (event.muted) {
                // On success the user's own account id becomes both the service's lastEventTime
                // and the adapter's selected member, and later video toggles compare member ids
                // against lastEventTime.
                liveService?.lastEventTime = viewModel.accountId
                adapter.selectedMemberId = viewModel.accountId
                addMyCwLiveMember()
                if (!isVideoMuted) {
                    showVideoScreen()
                } else {
                    // アバターを表示する
                    val user = getCurrentUserUseCase.getCurrentUser()
                    showAvatar(user.avatarUrl)
                }
                invalidateOptionsMenu()
                viewModel.tracker.sendLog(viewModel.roomId, "live_join_call")
            } else {
                showNotice(false, R.string.cw_live_failed_start_call)
                finish()
                return // return を利用した早期リターン
            }
        }
        CwLiveEvent.CwLiveEventType.REMOTE_PEER_JOIN -> {
            if (event.member != null) {
                // 未追加のメンバーだけを追加する
                if (!adapter.members.contains(event.member)) {
                    adapter.members.add(event.member)
                    adapter.notifyDataSetChanged()
                }
                // A second member in the list hides the waiting message.
                if (adapter.members.size > 1) {
                    hideWaitMessage()
                }
            }
            return // return を利用した早期リターン
        }
        CwLiveEvent.CwLiveEventType.REMOTE_PEER_LEAVE -> {
            val member = adapter.findMemberById(event.remotePeerUserId)
            if (member != null) {
                adapter.members.remove(member)
                adapter.notifyDataSetChanged()
            }
            // Down to one member, the wait message comes back and the member list is hidden while
            // keeping its layout space.
            if (adapter.members.size == 1) {
                binding.cwLiveWaitMessage.isVisible = true
                binding.cwLiveRecyclerView.isInvisible = true
            }
            // 2人目のメンバー、いなければ先頭のメンバーを選択する
            val members = adapter.members
            // For example, members [X, A, B] after a leave select A, [X] selects X, and an empty
            // list selects nothing.
            val nextMember = if (members.size > 1) members.getOrNull(1) else members.firstOrNull()
            nextMember?.let { onMemberSelected(it) }
            return // return を利用した早期リターン
        }
        CwLiveEvent.CwLiveEventType.REMOTE_PEER_VIDEO_TOGGLE -> {
            if (event.member != null) {
                val member = adapter.findMemberById(event.member.id)
                if (member != null) {
                    member.isVideoOn = event.enabled
                    adapter.notifyDataSetChanged()
                }
                // The main view switches only when the toggled member's id equals the service's
                // lastEventTime.
                if (liveService?.lastEventTime == event.member.id) {
                    if (event.enabled) {
                        showAvatar(event.member.imageUrl)
                    } else {
                        showVideoScreen()
                    }
                }
            }
            return // return を利用した早期リターン
        }
        CwLiveEvent.CwLiveEventType.REMOTE_PEER_AUDIO_TOGGLE -> {
            // Audio toggles look the member up by remotePeerUserId and read the muted field,
            // whereas video toggles use event.member and the enabled field.
            val member = adapter.findMemberById(event.remotePeerUserId)
            if (member != null) {
                member.isMuted = event.muted
                adapter.notifyDataSetChanged()
            }
            return // return を利用した早期リターン
        }
        // VIDEO_UNLIMITED runs setMicAvailable on the UI thread; VIDEO_LIMITED passes
        // event.limited straight to onVideoLimited.
        CwLiveEvent.CwLiveEventType.VIDEO_UNLIMITED -> runOnUiThread { setMicAvailable() }
        CwLiveEvent.CwLiveEventType.VIDEO_LIMITED -> onVideoLimited(event.limited)
        CwLiveEvent.CwLiveEventType.SPEAKER_SWITCH_STATE -> {
            // Speaker and screen-share changes only invalidate the options menu so that its items
            // are rebuilt.
            invalidateOptionsMenu()
        }
        CwLiveEvent.CwLiveEventType.START_SCREEN_SHARE, CwLiveEvent.CwLiveEventType.STOP_SCREEN_SHARE -> {
            invalidateOptionsMenu()
        }
        // A message from the server in the call's channel ends the call.
        CwLiveEvent.CwLiveEventType.SERVER_MESSAGE_RECEIVE -> runOnUiThread {
            // runOnUiThreadを利用して、UIスレッド上で処理を実行する
            stopLiveService()
            finish()
        }
        CwLiveEvent.CwLiveEventType.TIMEOUT -> {
            // A timeout shows a notice and finishes the activity without stopping the live
            // service.
            showNotice(false, R.string._live_error_remote_end_died)
            finish()
            return // return を利用した早期リターン
        }
        CwLiveEvent.CwLiveEventType.BLUETOOTH_SCO_FAILED -> {
            // A Bluetooth SCO failure shows a notice but keeps the call running.
            showNotice(false, R.string.cw_live_can_not_connect_bluetooth_headeset)
            return // returnを利用した早期リターン
        }
        CwLiveEvent.CwLiveEventType.ERROR -> {
            showNotice(false, R.string.raise_error)
            finish()
            return // returnを利用した早期リターン
        }
        else -> Unit
    }
}
