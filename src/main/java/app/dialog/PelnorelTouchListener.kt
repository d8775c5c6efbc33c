/*
 * Sends a touch either to a gesture detector or through the link movement method of a text view,
 * and returns whether the event was consumed.
 */
package app.dialog

import android.text.Spannable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.pelnorel.android.shard.syntax.internal.ExtendLinkMovementMethod
import com.pelnorel.android.shard.syntax.widget.PelnorelTextView

class PelnorelTouchListener(
    val target: Any,
    val kind: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // kind 0 expects a GestureDetector as target. Any other kind expects a PelnorelTextView.
        return if (kind == 0) {
            target as GestureDetector
            target.onTouchEvent(event)
        } else {
            target as PelnorelTextView

            return with(target) {
                // The movement method is set only for this one event and cleared right after.
                // Focusable is reset as well, because setting a movement method on a TextView can
                // make the view focusable.
                movementMethod = ExtendLinkMovementMethod
                val result = ExtendLinkMovementMethod.onTouchEvent(target, target.text as Spannable, event)
                movementMethod = null
                isFocusable = false
                result
            }
        }
    }
}
