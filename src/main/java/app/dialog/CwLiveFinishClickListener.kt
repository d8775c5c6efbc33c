/*
 * Closes CwLiveActivity when a dialog button is pressed. Both kinds call finish(), and the button
 * index is not read, so every press ends the activity.
 */
package app.dialog

import android.content.DialogInterface
import com.pelnorel.android.shard.activity.CwLiveActivity

class CwLiveFinishClickListener(
    private val activity: CwLiveActivity,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        when(kind) {
            0 -> {

                activity.finish()
            }
            else -> {

                activity.finish()
            }
        }
    }
}
