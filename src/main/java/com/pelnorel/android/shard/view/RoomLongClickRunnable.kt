/*
 * Performs a pin long-press once its delay ends: a sticky room goes to the view model's stickRoom
 * and the current query is searched again, and any other room goes to startDirectChat.
 */
package com.pelnorel.android.shard.view

import com.pelnorel.android.domain.model.Room
import kotlinx.coroutines.launch

class RoomLongClickRunnable(
    val view: RoomSearchView,
    val room: Room
) : Runnable {
    override fun run() {
        if (room.isSticky) {
            // Does nothing once the view is detached, because cancelScope leaves scope null.
            view.scope?.launch {
                runCatching { view.viewModel.stickRoom(room = room) }
                    .mapCatching { view.submitQuery(view.searchQuery) }
                    .onFailure {
                        view.logger.logWithError("RoomSearchView", throwable = it)
                    }
            }
        } else {
            view.startDirectChat(room.roomId, true)
        }
    }
}
