/*
 * Forwards a long click to emitter only when scope is active and handled returns true; otherwise
 * it reports the click as not consumed.
 */
package app.listener

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class LongClickEmitListener(
    val scope: CoroutineScope,
    val handled: () -> Boolean,
    val emitter: (Unit) -> Unit,
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        if (!this.scope.isActive || !this.handled()) {
            return false
        }
        this.emitter(Unit)
        return true
    }
}
