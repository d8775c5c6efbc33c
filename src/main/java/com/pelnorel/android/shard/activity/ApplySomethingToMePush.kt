package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.PushNotificationTrigger

/**
 * Sends the fixed trigger SOMETHING_TO_ME through the activity's onPushTriggerSelected.
 */
suspend fun RoomSettingsActivity.applySomethingToMePush() {
    onPushTriggerSelected(PushNotificationTrigger.SOMETHING_TO_ME)
}
