/*
 * Ends the live call when a phone call goes off-hook by stopping the live service and finishing
 * the activity; other call states change nothing.
 */
package com.pelnorel.android.shard.activity

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class CwLivePhoneStateListener(
    private val activity: CwLiveActivity,
) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        super.onCallStateChanged(state, incomingNumber)
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            activity.stopLiveService()
            activity.finish()
        }
    }
}
