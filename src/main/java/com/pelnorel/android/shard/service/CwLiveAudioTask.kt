/*
 * Runnable that applies one audio action to a CwLiveService, chosen by mode: 0 sets local audio
 * mute to enabled and then reports it on the main thread; any other value runs the post-join
 * steps, passing enabled to audio routing and the Bluetooth headset check.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.helper.CwLiveHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CwLiveAudioTask(
    private val service: CwLiveService,
    private val enabled: Boolean,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // マイクのミュート切り替え
            0 -> {
                service.setMuteLocalAudio(enabled)
                MainScope().launch {
                    service.onReceiveAudioMuteAction()
                }
            }

            // チャンネル参加成功時
            else -> {
                // The launch is dispatched to the main thread, so the steps below do not wait for
                // joinChannelSuccessAction.
                MainScope().launch {
                    service.joinChannelSuccessAction()
                }
                // Skipped when the service has no audioRouter.
                service.audioRouter?.startAudioRouting(enabled)

                CwLiveHelper.pauseMusicPlayback(service.applicationContext)

                service.checkBluetoothHeadset(enabled)

                service.setMuteLocalVideo(service.isVideoMuted)

                service.isStopping = true
            }
        }
    }
}
