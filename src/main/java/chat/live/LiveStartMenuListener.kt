/*
 * Opens the live start popup menu when the view is clicked, provided the live token is ready. The
 * menu is inflated from menu_cw_live_start and anchored to anchorView rather than to the clicked
 * view. Item clicks go to a LiveMenuItemClickListener that gets the same token and the notifier
 * still wrapped in Lazy.
 */
package chat.live

import android.view.View
import android.widget.PopupMenu
import com.pelnorel.android.shard.syntax.widget.InflationContext
import com.pelnorel.android.shard.syntax.widget.LiveMenuItemClickListener
import com.pelnorel.android.shard.ui.notifier.LiveStartEventNotifier
import com.pelnorel.syntax.domain.model.token.Token
import jp.ecstudio.chatworkandroid.R

class LiveStartMenuListener(
    val liveValue: Token.Value.Live,
    val inflationContext: InflationContext,
    val anchorView: View,
    val liveStartEventNotifier: Lazy<LiveStartEventNotifier>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val liveData = liveValue.value
        // The start menu is only offered once the live has a room and an id
        if (liveData.roomId != 0L && liveData.id.isNotBlank()) {
            PopupMenu(inflationContext.context, anchorView).apply {
                menuInflater.inflate(R.menu.menu_cw_live_start, menu)
                setOnMenuItemClickListener(LiveMenuItemClickListener(liveValue, liveStartEventNotifier))
            }.show()
        }
    }
}
