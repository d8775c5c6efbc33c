package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.PushNotificationTrigger

/**
 * Sends the fixed trigger ALWAYS through the activity's onPushTriggerSelected.
 */
suspend fun RoomSettingsActivity.applyAlwaysPush() {
    onPushTriggerSelected(PushNotificationTrigger.ALWAYS)
}
