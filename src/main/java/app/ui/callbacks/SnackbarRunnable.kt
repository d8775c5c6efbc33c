/*
 * Shows the same styled Snackbar, but with literal message and action strings and with dismiss
 * handling. A SnackCallback built from onDismissed and the list of excluded dismiss event codes is
 * attached before the bar is shown.
 */
package app.ui.callbacks

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.pelnorel.android.shard.ext.SnackCallback
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import jp.ecstudio.chatworkandroid.R

class SnackbarRunnable(
    val anchor: View,
    val message: String,
    val duration: Int,
    val activity: FragmentActivity,
    val action: (() -> Unit)?,
    val actionMessage: String,
    val onDismissed: (() -> Unit)?,
    val onDismissedExcludedEvents: List<Int>,
) : Runnable {
    override fun run() {
        val snackbar = Snackbar.make(anchor, message, duration)
        val color = ContextCompat.getColor(activity, R.color.inverted_mistgray)
        val snackbarView = snackbar.view as ViewGroup
        (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(color)
        snackbarView.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.inverted_alice_060))

        // A blank label, either empty or whitespace only, skips the action even when a callback is
        // given.
        if (action != null && actionMessage.isNotBlank()) {
            val actionColor =
                ContextCompat.getColor(activity, R.color.ceruleanblue_025_100)
            (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                actionColor
            )
            snackbar.setAction(actionMessage) { action() }
        }

        // The callback is added before show(), so it is in place for any dismissal that follows.
        snackbar.addCallback(SnackCallback(onDismissed, onDismissedExcludedEvents))
        snackbar.show()
    }
}
