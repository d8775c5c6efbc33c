/*
 * Handles a member leaving a live call. It posts the leave action to the main thread, drops the
 * member from joinMembers, lifts the video limit when room frees up, then plays the leave sound.
 */
package com.pelnorel.android.shard.service

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CwLiveLeaveUserRunnable(
    private val service: CwLiveService,
    private val userId: Long
) : Runnable {

    override fun run() {
        MainScope().launch { RemotePeerLeaveAction(service, userId).run() }
        val joinMembers = service.joinMembers
        joinMembers.remove(userId)
        // The limit lifts only while it is set. Example: limitNum 4 with 4 members; removal leaves
        // size 3 < 4, so the flag clears and the unlimited action is launched.
        if (service.isVideoLimited && joinMembers.size < service.limitNum) {
            service.isVideoLimited = false
            MainScope().launch { VideoUnlimitedAction(service).run() }
        }
        // A null soundPool skips the sound. The arguments are full left and right volume, priority
        // 0, no loop and normal rate.
        service.soundPool?.play(
            service.leaveSoundId,
            1.0f,
            1.0f,
            0,
            0,
            1.0f
        )
    }
}
