package com.pelnorel.android.shard.syntax.widget

import android.view.MenuItem
import android.widget.PopupMenu
import com.pelnorel.syntax.domain.model.token.Token
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LiveMenuItemClickListener(
    private val liveToken: Token.Value.Live,
    private val liveStartEventNotifier: Lazy<LiveStartEventNotifier>,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Each click creates a new main-thread scope that nothing cancels and that isn't bound to
        // a view.
        MainScope().launch {
            handleLiveMenuItemClick(
                liveToken,
                menuItem,
                liveStartEventNotifier,
            )
        }
        // The click counts as consumed before the handler runs.
        return true
    }
}
