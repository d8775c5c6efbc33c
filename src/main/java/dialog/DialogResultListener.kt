/*
 * Turns a button click on a SimpleMessageDialog into a fragment result under the dialog's
 * requestKey, whatever button was pressed. resultCode 0 sends result_code 1, and any other value
 * sends result_code 2.
 */
package dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.feature.common.ui.SimpleMessageDialog

class DialogResultListener(
    val dialog: SimpleMessageDialog,
    val resultCode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (resultCode) {
            0 -> {
                // requestKey must hold a String, or the cast throws ClassCastException.
                val requestKey = this.dialog.requestKey as String
                val bundle = Bundle()
                bundle.putInt("result_code", 1)
                val fragment = this.dialog
                fragment.setFragmentResult(requestKey, bundle)
            }
            else -> {
                // For example, resultCode 5 reaches this branch, and the listener keyed on
                // requestKey receives result_code 2.
                val requestKey = this.dialog.requestKey as String
                val bundle = Bundle()
                bundle.putInt("result_code", 2)
                val fragment = this.dialog
                fragment.setFragmentResult(requestKey, bundle)
            }
        }
    }
}
