package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.PushNotificationTrigger

/**
 * Sends the fixed trigger SOMETHING_TO_ME through the shared applyPushTrigger path.
 */
suspend fun RoomSettingsActivity.applySomethingToMePush() {
    applyPushTrigger(PushNotificationTrigger.SOMETHING_TO_ME)
}
