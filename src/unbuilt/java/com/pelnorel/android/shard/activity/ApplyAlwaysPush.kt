package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.PushNotificationTrigger

/**
 * Sends the fixed trigger ALWAYS through the shared applyPushTrigger path.
 */
suspend fun RoomSettingsActivity.applyAlwaysPush() {
    applyPushTrigger(PushNotificationTrigger.ALWAYS)
}
