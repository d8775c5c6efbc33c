/*
 * A call-state listener for API 31 and later that invokes the supplied callback each time the
 * reported state is off-hook. It ignores the idle and ringing states.
 */
package com.pelnorel.android.shard.misc

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
class CWTelephonyCallback(private val offhookCallback: () -> Unit) :
    TelephonyCallback(),
    TelephonyCallback.CallStateListener {
    /**
     * A state value outside the three constants matches no branch and is ignored.
     */
    override fun onCallStateChanged(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> Unit
            TelephonyManager.CALL_STATE_OFFHOOK -> offhookCallback()
            TelephonyManager.CALL_STATE_RINGING -> Unit
        }
    }
}
