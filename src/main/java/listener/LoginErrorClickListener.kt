package listener

import android.view.View
import com.pelnorel.android.shard.activity.LoginActivity
import com.pelnorel.android.shard.ext.openWithExternalApp

/**
 * Clicks inside a login error view. Kind 0 is the error's help text, which opens the
 * login-failure help page.
 */
class LoginErrorClickListener(private val activity: LoginActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.openWithExternalApp(activity.viewModel.loginFailUri)
        }
    }
}
