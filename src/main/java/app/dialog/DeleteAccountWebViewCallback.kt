package app.dialog

import android.view.View
import android.webkit.ValueCallback
import com.pelnorel.android.shard.activity.DeleteAccountActivity

/**
 * Makes the delete-account web view visible once a JavaScript evaluation returns. The returned
 * value is ignored.
 */
class DeleteAccountWebViewCallback(private val activity: DeleteAccountActivity) : ValueCallback<String?> {
    /**
     * javascriptの戻り値が引数に入る
     */
    override fun onReceiveValue(value: String?) {

        with(activity) {
            binding.deleteAccountWebView.setVisibility(View.VISIBLE)
        }
    }
}
