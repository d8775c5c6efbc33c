/*
 * Wraps each editor action in a TextViewEditorActionEvent while the scope is active, offers it to
 * handled, and passes accepted events to observer.
 */
package app.editor

import android.view.KeyEvent
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.ldralighieri.corbind.widget.TextViewEditorActionEvent

class EditorActionListener(
    private val scope: CoroutineScope,
    private val handled: (TextViewEditorActionEvent) -> Boolean,
    private val observer: (TextViewEditorActionEvent) -> Unit
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, e: KeyEvent?): Boolean {
        // Once the scope is cancelled, every action returns false and neither callback runs.
        if (!scope.isActive) {
            return false
        }

        return TextViewEditorActionEvent(v, actionId, e)
                .takeIf(handled)
                ?.apply(observer)
                ?.let { true }
                ?: false
    }
}
