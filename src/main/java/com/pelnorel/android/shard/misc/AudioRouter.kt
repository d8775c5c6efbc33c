/*
 * Switches audio between call routing and normal: startAudioRouting sets communication mode and
 * turns on Bluetooth SCO when allowed and an SCO output exists; stopAudioRouting turns SCO off,
 * then restores normal mode. The AudioManager is fetched afresh each time, so the mode and SCO
 * state live in it, not here.
 */
package com.pelnorel.android.shard.misc

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * ライブ通話の音声経路.
 *
 * 通話中は通信モードにし、Bluetooth ヘッドセットがつながっていれば SCO で流す。
 */
class AudioRouter(val context: Context) {

    fun audioManager(): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * bluetoothAllowed is false while the Bluetooth permission is missing; SCO is then left alone.
     */
    fun startAudioRouting(bluetoothAllowed: Boolean) {
        val audioManager = audioManager()
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        val hasScoDevice = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            .any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
        // With any condition false, only the mode changes.
        if (bluetoothAllowed && hasScoDevice && audioManager.isBluetoothScoAvailableOffCall) {
            @Suppress("DEPRECATION")
            audioManager.startBluetoothSco()
            @Suppress("DEPRECATION")
            audioManager.isBluetoothScoOn = true
        }
    }

    fun stopAudioRouting() {
        val audioManager = audioManager()
        stopBluetoothSco(audioManager)
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    companion object {
        @Suppress("DEPRECATION")
        fun stopBluetoothSco(audioManager: AudioManager) {
            // Checks isBluetoothScoOn first, so stopping when SCO was never started changes
            // nothing.
            if (audioManager.isBluetoothScoOn) {
                audioManager.isBluetoothScoOn = false
                audioManager.stopBluetoothSco()
            }
        }
    }
}
