/*
 * Copies the tapped row index into the shared AtomicInteger for every type, so a later button
 * listener can read it.
 */
package app.dialog

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicInteger

class SingleChoiceClickListener(
    private val selected: AtomicInteger,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> selected.set(which)
            else -> selected.set(which)
        }
    }
}
