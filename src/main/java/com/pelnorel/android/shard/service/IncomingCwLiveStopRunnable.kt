/*
 * Ends ringing for an incoming live. It cancels the timeout, stops alerts, notifies finish on the
 * caller's scope, unregisters the delete receiver and stops the service.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.helper.CwLiveHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IncomingCwLiveStopRunnable(
    private val service: IncomingCwLiveService,
    private val scope: CoroutineScope
) : Runnable {

    override fun run() {
        service.timeoutTask?.let {
            // The pending timeout is cleared before stopping; timeoutTask is nulled even when
            // handler is null.
            service.handler?.removeCallbacks(it)
            service.timeoutTask = null
        }
        CwLiveHelper.stopAlerts()
        scope.launch { service.notifyIncomingLiveFinish() }
        service.deleteNotificationReceiver?.let {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so a second stop does not crash.
            try {
                service.unregisterReceiver(it)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        service.stopSelf()
    }
}
