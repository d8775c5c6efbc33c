package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.ext.launchActivityWhenStarted

internal class SaveRoomTrigger(private val activity: RoomAddActivity) {
    suspend operator fun invoke(unit: Unit) {
        // The save runs in a coroutine tied to this activity.
        activity.launchActivityWhenStarted { activity.onClickSave() }
    }
}
