package app.click

import android.view.View
import com.pelnorel.android.domain.contact.ContactListUser
import com.pelnorel.android.shard.adapter.ContactRequestReceivedListAdapter
import com.pelnorel.android.shard.view.ContactRequestReceivedListView

/**
 * コンタクトリクエストリストのリクエスト承認もしくは拒否ボタンクリック用リスナー
 *
 */
class ContactRequestClickListener constructor(
        private val user: ContactListUser,
        private val adapter: ContactRequestReceivedListAdapter,
        private val mode: Int
) : View.OnClickListener {
    /**
     * @inheritdoc
     */
    override fun onClick(v: View) {
        // Mode 0 accepts the request; any other value rejects it.
        when (mode) {
            0 -> {
                val request = user.request
                // Nothing happens when there is no pending request or no listener. A non-null
                // listener must be a ContactRequestReceivedListView, or the cast throws.
                if (request != null) {
                    val listener = adapter.listener
                    if (listener != null) {
                        (listener as ContactRequestReceivedListView).acceptRequest(request.requestId)
                    }
                }
            }
            else -> {
                val request = user.request
                if (request != null) {
                    val listener = adapter.listener
                    if (listener != null) {
                        (listener as ContactRequestReceivedListView).rejectRequest(request.requestId)
                    }
                }
            }
        }
    }
}
