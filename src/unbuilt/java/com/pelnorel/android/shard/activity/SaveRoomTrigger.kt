package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.ext.launchSafely

internal class SaveRoomTrigger(private val activity: RoomAddActivity) {
    suspend operator fun invoke(unit: Unit) {
        // The save runs inside launchSafely, tied to this activity.
        launchSafely(
            activity = activity,
            block = SaveRoomAction(activity)
        )
    }
}
