/*
 * Turns touches on a TextView into tap and long-press events on the ClickableSpan under the
 * finger, and highlights that span while it is held. On down it finds the span, turns its
 * highlight on and posts a runnable that fires after the system long-press timeout. On up it turns
 * the highlight off, cancels the runnable and calls onClick only if the finger lifts on the same
 * span before the long press has fired. Cancel resets the same state without clicking. The pressed
 * span, pending runnable and long-press flag live in this single object, so every widget that uses
 * it shares them.
 */
package com.pelnorel.android.shard.syntax.internal

import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import com.pelnorel.android.shard.syntax.span.HighlightClickableSpan

internal object ExtendLinkMovementMethod : LinkMovementMethod() {

    /**
     * Bound to the main looper, so the long-press runnable runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The span found on the last down; the span under the up event must equal it for a click to
     * happen.
     */
    var pressedSpan: ClickableSpan? = null
    var longPressRunnable: Runnable? = null
    /**
     * Set when the delayed runnable has run; while true, the release does not click.
     */
    var longPressTriggered = false

    fun findClickableSpan(view: TextView, spannable: Spannable, x: Int, y: Int): ClickableSpan? {
        // Converts view coordinates to layout coordinates by removing padding and adding scroll,
        // e.g. x=50, totalPaddingStart=16, scrollX=0 gives layoutX=34.
        val layoutX = x - view.totalPaddingStart + view.scrollX
        val layoutY = y - view.totalPaddingTop + view.scrollY

        view.layout.let { layout ->
            val line = layout.getLineForVertical(layoutY)
            val offset = layout.getOffsetForHorizontal(line, layoutX.toFloat())

            // Only the first span at the touched offset is used; when there is none the result is
            // null.
            return spannable.getSpans(offset, offset, ClickableSpan::class.java).let { spans ->
                if (spans.isEmpty()) {
                    null
                } else {
                    spans[0]
                }
            }
        }
    }

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        // With any null argument nothing is handled and false is returned.
        if (widget != null && buffer != null && event != null) {
            // Only cancel, down and up are handled; any other action, including move, returns
            // false.
            when (event.action) {
                MotionEvent.ACTION_CANCEL -> {
                    pressedSpan?.let { span ->
                        if (span is OnHighlightListener) {
                            (span as HighlightClickableSpan).highlighted = false
                            widget.invalidate()
                        }
                    }
                    // Removing the pending runnable stops a long press from firing after the
                    // gesture ended.
                    longPressRunnable?.let {
                        handler.removeCallbacks(it)
                        longPressRunnable = null
                    }
                    longPressTriggered = false
                    pressedSpan = null
                }

                MotionEvent.ACTION_DOWN -> {
                    // With no span under the finger the down is not consumed and no state is set.
                    val span = findClickableSpan(widget, buffer, event.x.toInt(), event.y.toInt()) ?: return false

                    if (span is OnHighlightListener) {
                        (span as HighlightClickableSpan).highlighted = true
                        widget.invalidate()
                    }

                    // Every span gets the flag set when the timeout passes, but only
                    // OnLongPressListener spans get onLongPress, so a held plain ClickableSpan
                    // also does not click on release.
                    Runnable {
                        if (span is OnLongPressListener) {
                            span.onLongPress(widget)
                        }
                        longPressTriggered = true
                    }.also {
                        handler.postDelayed(it, ViewConfiguration.getLongPressTimeout().toLong())
                        longPressRunnable = it
                    }
                    pressedSpan = span
                }

                MotionEvent.ACTION_UP -> {
                    // Span under the release point, which can be null or differ from the pressed
                    // one if the finger moved.
                    val span = findClickableSpan(widget, buffer, event.x.toInt(), event.y.toInt())

                    pressedSpan?.let {
                        if (it is OnHighlightListener) {
                            (it as HighlightClickableSpan).highlighted = false
                            widget.invalidate()
                        }
                    }
                    longPressRunnable?.let {
                        handler.removeCallbacks(it)
                        longPressRunnable = null
                    }
                    pressedSpan?.let {
                        // Example: the finger lifts on the same span before the timeout, so the
                        // runnable was removed, the flag is still false, and onClick runs.
                        if (it == span && !longPressTriggered) {
                            it.onClick(widget)
                        }
                    }
                    // Reset so the next gesture starts clean.
                    longPressTriggered = false
                    pressedSpan = null
                }

                else -> return false
            }

            // Handled actions consume the event.
            return true
        }
        return false
    }
}
