/*
 * Builds and shows a styled Snackbar when run, taking the message and optional action label from
 * string resources. Message, background and action colors come from the activity's color
 * resources. The action is attached only when all three conditions hold.
 */
package app.ui.callbacks

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import jp.ecstudio.chatworkandroid.R

class SnackbarActionRunnable(
    val anchor: View,
    val messageRes: Int,
    val duration: Int,
    val activity: FragmentActivity,
    val hasAction: Boolean,
    val actionRes: Int,
    val action: (() -> Unit)?,
) : Runnable {
    override fun run() {
        val snack = Snackbar.make(anchor, anchor.resources.getText(messageRes), duration)
        val color = ContextCompat.getColor(activity, R.color.inverted_mistgray)
        val snackbarView = snack.view as ViewGroup
        // The Snackbar's first child is its SnackbarContentLayout, which holds the message and
        // action views; any other child type throws ClassCastException.
        val textView = (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView
        textView.setTextColor(color)
        snackbarView.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(activity, R.color.inverted_alice_060)
        )
        // An actionRes of -1 means no label, so no action button is added even when hasAction is
        // true.
        if (hasAction && actionRes != -1 && action != null) {
            val actionColor =
                ContextCompat.getColor(activity, R.color.ceruleanblue_025_100)
            val messageView = (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView
            messageView.setTextColor(actionColor)
            // The label is resolved through the Snackbar's own context, while the colors use the
            // activity.
            snack.setAction(snack.context.getText(actionRes)) { action() }
        }
        snack.show()
    }
}
