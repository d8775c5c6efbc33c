/*
 * Service-bound receiver that shows the live notification again when it gets the
 * delete-notification action.
 */
package com.pelnorel.android.shard.service

import android.content.Context
import android.content.Intent
import com.pelnorel.android.shard.receiver.CwLiveNotificationReceiver

class CwLiveNotificationDeleteReceiver(
    private val service: CwLiveService
) : CwLiveNotificationReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, is ignored.
        if (intent?.action == "com.pelnorel.android.shard.receiver.CwLiveNotificationReceiver.DELETE_NOTIFICATION") {
            service.showLiveNotification()
        }
    }
}
