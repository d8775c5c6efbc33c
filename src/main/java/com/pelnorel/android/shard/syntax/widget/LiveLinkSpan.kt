/*
 * Clickable link span for a live-link token: each click launches a coroutine in a new MainScope,
 * on the main dispatcher, which resolves the lazy notifier on first use and reports a live start
 * for the token's id.
 */
package com.pelnorel.android.shard.syntax.widget

import android.net.Uri
import android.view.View
import com.pelnorel.android.shard.syntax.span.LinkSpan
import com.pelnorel.android.shard.ui.notifier.LiveStartEventNotifier
import com.pelnorel.syntax.domain.model.token.Token
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LiveLinkSpan(
    val liveLink: Token.Value.LiveLink,
    val lazyNotifier: Lazy<LiveStartEventNotifier>,
    uri: Uri
) : LinkSpan(uri) {
    override fun onClick(widget: View) {
        MainScope().launch {
            lazyNotifier.value.notifyLiveStart(
                liveLink.value.id,
                type = LiveStartEventNotifier.LiveType.values()
                    .firstOrNull { it.label == liveLink.value.type }
                    ?: LiveStartEventNotifier.LiveType.Video,
                0L
            )
        }
    }
}
