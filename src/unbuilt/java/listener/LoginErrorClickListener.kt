package listener

import android.view.View
import com.pelnorel.android.shard.activity.LoginActivity
import com.pelnorel.android.shard.activity.onHelpClick
import com.pelnorel.android.shard.ext.launchActivityWhenStarted

/**
 * The kind selects the branch: 0 is the help link of the login error view, which opens the login
 * help page.
 */
class LoginErrorClickListener(private val activity: LoginActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.launchActivityWhenStarted { activity.onHelpClick() }
        }
    }
}
