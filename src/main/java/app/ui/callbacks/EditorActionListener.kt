/*
 * Wraps each editor action in an EditorActionEvent and passes it to handler. Only when handler
 * returns true is the event sent to the producer's channel. Through the && short-circuit, a false
 * result skips sending and reports the action as not consumed.
 */
package app.ui.callbacks

import android.view.KeyEvent
import android.widget.TextView
import com.pelnorel.android.core.ext.trySendSafely
import com.pelnorel.android.shard.ext.EditorActionEvent
import kotlinx.coroutines.channels.ProducerScope

class EditorActionListener(
    val handler: (EditorActionEvent) -> Boolean,
    val producer: ProducerScope<EditorActionEvent>,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // A null view throws here.
        var value = EditorActionEvent(view!!, actionId, event)
        return handler(value) && producer.trySendSafely(value)
    }
}
