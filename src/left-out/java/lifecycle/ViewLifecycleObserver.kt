/*
 * Reacts to lifecycle events for a target whose type depends on kind. Kind 0 casts target to
 * AbstractComposeView and calls its c() only on ON_DESTROY. Any other kind casts target to
 * SavedStateRegistry on every event and sets its f to true on ON_START and false on ON_STOP. A
 * target of the wrong type throws ClassCastException.
 */
package lifecycle

import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

class ViewLifecycleObserver(
    val target: Any,
    val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (target as AbstractComposeView).c()
                }
            }

            else -> {
                val registry = target as SavedStateRegistry
                if (event == Lifecycle.Event.ON_START) {
                    registry.f = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.f = false
                }
            }
        }
    }
}
