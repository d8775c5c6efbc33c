/*
 * Forwards each focus change of a view to emitter as the new focus state, but only while scope is
 * still active.
 */
package app.listener

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class FocusEmitListener(
    val scope: CoroutineScope,
    val emitter: (Boolean) -> Unit,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (this.scope.isActive) {
            this.emitter(hasFocus)
        }
    }
}
