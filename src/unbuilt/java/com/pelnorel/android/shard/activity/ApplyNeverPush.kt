package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.PushNotificationTrigger

/**
 * Sends the fixed trigger NEVER through the shared applyPushTrigger path.
 */
suspend fun RoomSettingsActivity.applyNeverPush() {
    applyPushTrigger(PushNotificationTrigger.NEVER)
}
