/*
 * When the loaded room equals Room.EMPTY, shows a failure notice and closes the screen, and does
 * nothing for any other room.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

internal class RoomInfoEditRoomLoadedListener(private val activity: RoomInfoEditActivity) : suspend (Room) -> Unit {
    override suspend fun invoke(room: Room) {
        if (room == Room.EMPTY) {
            activity.showNotice(false, R.string.chat_information_failed_obtain)
            activity.finish()
        }
    }
}
