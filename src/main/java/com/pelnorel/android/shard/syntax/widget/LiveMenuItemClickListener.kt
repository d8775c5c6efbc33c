/*
 * Turns a popup menu choice on a live token into a live-start notification. The listener launches
 * a coroutine on the main dispatcher, and the helper maps the chosen item to a call type. It then
 * passes the live's id and room to the notifier, which is resolved on first use.
 */
package com.pelnorel.android.shard.syntax.widget

import android.view.MenuItem
import android.widget.PopupMenu
import com.pelnorel.android.shard.ui.notifier.LiveStartEventNotifier
import com.pelnorel.syntax.domain.model.token.Token
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LiveMenuItemClickListener(
    private val liveToken: Token.Value.Live,
    private val liveStartEventNotifier: Lazy<LiveStartEventNotifier>,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        MainScope().launch {
            handleLiveMenuItemClick(
                liveToken,
                menuItem,
                liveStartEventNotifier,
            )
        }
        // The click is reported as handled at once, before the launched coroutine has run.
        return true
    }
}

/**
 * The start-video item starts a video call, any other item a voice call, in the live's room.
 */
private suspend fun handleLiveMenuItemClick(
    liveToken: Token.Value.Live,
    menuItem: MenuItem,
    liveStartEventNotifier: Lazy<LiveStartEventNotifier>,
) {
    val type = if (menuItem.itemId == R.id.start_video_cw_live) {
        LiveStartEventNotifier.LiveType.Video
    } else {
        LiveStartEventNotifier.LiveType.Voice
    }
    liveStartEventNotifier.value.notifyLiveStart(liveToken.value.id, type, liveToken.value.roomId)
}
