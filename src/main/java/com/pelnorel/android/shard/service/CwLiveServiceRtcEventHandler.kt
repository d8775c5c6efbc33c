/*
 * Turns RTC engine callbacks into actions on the owning CwLiveService: tracker reports, events
 * emitted from fresh main-scope coroutines, resource release, stopSelf, and runnables posted to
 * the service handler. All state it reads or changes, such as joinRoomData, joinMembers and
 * isReady, lives on the service. Join success needs joinRoomData already set, or the service shuts
 * down.
 */
package com.pelnorel.android.shard.service

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtm.PublishOptions
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CwLiveServiceRtcEventHandler(val service: CwLiveService) : IRtcEngineEventHandler() {
    override fun onError(err: Int) {
        super.onError(err)
        // Every error is reported before branching, including the one that returns early.
        service.tracker.reportError(roomId = service.roomId, className = "CwLiveService", methodName = "RtcEngineEventHandler#onError", errorCode = err)
        when (err) {
            109 -> {
                MainScope().launch { service.emitTimeoutEvent() }
            }
            1030 -> {
                MainScope().launch { service.emitBluetoothScoFailedEvent() }
                // Returning here skips releaseResources and stopSelf, so this error leaves the
                // service running.
                return
            }
            // No event is emitted, and the check below skips releaseResources, but the service
            // still stops.
            18 -> {
            }
            else -> {
                service.postErrorEvent()
            }
        }
        if (err != 18) {
            service.releaseResources()
        }
        service.stopSelf()
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        // Without join data there is nothing to announce, so the connect-failed event is sent and
        // the service shuts down.
        if (service.joinRoomData == null) {
            MainScope().launch { service.emitConnectFailedEvent() }
            service.releaseResources()
            service.stopSelf()
            return
        } else {
            val options = PublishOptions()
            // Publishes the join data as a string to liveId. Nothing is published when rtmClient
            // is null.
            service.rtmClient?.publish(service.liveId, service.joinRoomData?.toString(), options,
                service.createResultCallback("rtmClient.publish"))
        }

        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 on
        val permission = arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
        val otherwise = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(service, permission[0]) == PackageManager.PERMISSION_GRANTED
        // otherwise is true below Android 12 or when the permission is granted.
        service.handler.post(CwLiveAudioTask(service, otherwise, 1))
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        // Only reasons 5 and 6 reach the runnable. Reason 5 posts muted true and reason 6 posts
        // muted false. Audio passes a final 2, where the video callback passes 1.
        when (reason) {
            5 -> {
            }
            6 -> {
            }
            else ->
                return
        }
        val muted = reason == 5
        service.handler.post(CwLiveMemberStateRunnable(service, uid.toLong(), muted, 2))
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        // Same filter as the audio callback. For example, reason 6 posts muted false with a final
        // argument of 1.
        when (reason) {
            5 -> {
            }
            6 -> {
            }
            else ->
                return
        }
        val muted = reason == 5
        service.handler.post(CwLiveMemberStateRunnable(service, uid.toLong(), muted, 1))
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        // The screen-share uid toggles readiness. Zero or negative uids are ignored.
        when {
            uid == CwLiveService.SCREEN_SHARE_UID -> {
                service.isReady = true
                MainScope().launch { service.emitStartScreenShareEvent() }
            }
            uid > 0 -> {
                // Runs as a coroutine on the service itself, not on a new main scope.
                service.launch { service.handleRemoteUserJoined(uid) }
            }
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        when (uid) {
            CwLiveService.SCREEN_SHARE_UID -> {
                service.isReady = false
                MainScope().launch { service.emitStopScreenShareEvent() }
            }
            else -> {
                // Only reason 0 posts a leave, and only for a uid already in joinMembers. For
                // example, uid 42 missing from joinMembers returns with nothing posted. Other
                // reasons are ignored.
                when (reason) {
                    0 -> {
                        val user = uid.toLong()
                        if (!service.joinMembers.containsKey(user))
                            return
                        service.handler.post(CwLiveLeaveUserRunnable(service, user))
                    }
                }
            }
        }
    }
}
