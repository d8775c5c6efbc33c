/*
 * Reacts to a checkbox or switch toggle in one of two ways chosen by kind: kinds 0 to 2 refresh
 * the delete-room dialog's confirm button for its alert dialog, and any other kind forwards the
 * new checked state to a callback.
 */
package app.dialog

import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.pelnorel.android.shard.fragment.dialog.DeleteRoomConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class CheckedChangeListener(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isEnabled: Boolean) {
        when (kind) {
            0, 1, 2 -> {
                val dialog = owner as DeleteRoomConfirmDialog
                val alertDialog = extra as AlertDialog
                dialog.updateConfirmButtonState(alertDialog)
            }
            else -> {
                // owner and extra must match the kind, here a scope and a one-argument callback;
                // mismatched types throw a cast error only when the toggle happens.
                val contextualScope = owner as CoroutineScope
                val listener = extra as (Boolean) -> Unit
                // Only emit while the collecting scope is still alive
                if (contextualScope.isActive) {
                    listener.invoke(isEnabled)
                }
            }
        }
    }
}
