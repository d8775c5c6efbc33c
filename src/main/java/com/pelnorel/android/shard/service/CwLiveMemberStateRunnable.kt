/*
 * Applies one remote member's audio or video toggle. It launches a notification on the main thread
 * and records the new flag on that member's entry in joinMembers.
 */
package com.pelnorel.android.shard.service

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CwLiveMemberStateRunnable(
    private val service: CwLiveService,
    private val userId: Long,
    private val value: Boolean,
    private val type: Int
) : Runnable {

    override fun run() {
        // Type 1 sets isVideoOn. Type 0 and every other value both set isMuted and differ only in
        // how the notification is sent.
        when (type) {
            0 -> {
                MainScope().launch { RemotePeerAudioToggleAction(service, userId, value).run() }
                // The safe call skips the update when userId is not in joinMembers, but the
                // notification launched above still goes out.
                service.joinMembers[userId]?.isMuted = value
            }
            1 -> {
                MainScope().launch { service.emitRemotePeerVideoToggle(userId, value) }
                service.joinMembers[userId]?.isVideoOn = value
            }
            else -> {
                MainScope().launch { service.emitRemotePeerAudioToggle(userId, value) }
                service.joinMembers[userId]?.isMuted = value
            }
        }
    }
}
