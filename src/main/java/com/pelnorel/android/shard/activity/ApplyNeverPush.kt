package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.PushNotificationTrigger

/**
 * Sends the fixed trigger NEVER through the activity's onPushTriggerSelected.
 */
suspend fun RoomSettingsActivity.applyNeverPush() {
    onPushTriggerSelected(PushNotificationTrigger.NEVER)
}
