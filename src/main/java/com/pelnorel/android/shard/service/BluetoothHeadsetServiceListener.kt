/*
 * Tracks whether the speakerphone may be switched, based on the Bluetooth headset profile: when
 * enabled, a connected headset blocks switching, and losing the profile service allows it again.
 */
package com.pelnorel.android.shard.service

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile

class BluetoothHeadsetServiceListener(
    private val service: CwLiveService,
    private val enabled: Boolean
) : BluetoothProfile.ServiceListener {
    override fun onServiceConnected(
        profile: Int,
        proxy: BluetoothProfile?
    ) {

        // When disabled, the proxy is not stored and canSwitchSpeaker is left unchanged.
        if (!enabled) return

        (proxy as? BluetoothHeadset)?.let { bluetoothHeadset ->
            service.bluetoothHeadset = bluetoothHeadset
            // A null device list counts as zero devices, so the flag is not touched.
            if ((bluetoothHeadset.connectedDevices?.size ?: 0) > 0) {
                service.canSwitchSpeaker = false
            }
        }
    }

    override fun onServiceDisconnected(profile: Int) {
        service.canSwitchSpeaker = true
    }
}
