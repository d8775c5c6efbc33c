/*
 * Updates the service's canSwitchSpeaker flag from system broadcasts: plugging in a wired headset
 * or connecting a Bluetooth device blocks speaker switching, and audio becoming noisy allows it
 * again.
 */
package com.pelnorel.android.shard.service

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class ServiceBroadcastReceiver(
    private val service: CwLiveService
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_HEADSET_PLUG -> {
                // A state above 0 means plugged in; an unplug (0) or a missing extra (-1) leaves
                // the flag unchanged.
                if (
                    (intent.getIntExtra("state", -1)) > 0
                ) {
                    service.canSwitchSpeaker = false
                }
            }

            // Any Bluetooth ACL connection blocks switching, whatever the device type.
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                service.canSwitchSpeaker = false
            }

            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                service.canSwitchSpeaker = true
            }
        }
    }
}
