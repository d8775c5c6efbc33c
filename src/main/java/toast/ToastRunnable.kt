/*
 * Shows a toast of the string resource messageId each time run is called, using LENGTH_LONG when
 * longDuration is true and LENGTH_SHORT otherwise.
 */
package toast

import android.content.Context
import android.widget.Toast

class ToastRunnable(
    val context: Context,
    val longDuration: Boolean,
    val messageId: Int
) : Runnable {
    override fun run() {
        Toast.makeText(
            context,
            messageId,
            if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()
    }
}
