package app.click

import android.view.View
import com.pelnorel.android.domain.contact.ContactListUser
import com.pelnorel.android.shard.adapter.ContactRequestReceivedListAdapter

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
        // Mode 0 rejects the request (the reject button); any other value accepts it.
        when (mode) {
            0 -> {
                val request = user.request
                // Nothing happens when there is no pending request or no listener.
                if (request != null) {
                    val listener = adapter.listener
                    if (listener != null) {
                        listener.onClickRequestReject(request.requestId)
                    }
                }
            }
            else -> {
                val request = user.request
                if (request != null) {
                    val listener = adapter.listener
                    if (listener != null) {
                        listener.onClickRequestAccept(request.requestId)
                    }
                }
            }
        }
    }
}
