/*
 * Base span for links: it implements both listener interfaces, so ExtendLinkMovementMethod
 * highlights it while pressed and calls it on long press. It draws in the link colour without
 * underline, on a translucent link-coloured background while highlighted.
 */
package com.pelnorel.android.shard.syntax.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.pelnorel.android.shard.syntax.internal.OnHighlightListener
import com.pelnorel.android.shard.syntax.internal.OnLongPressListener

abstract class HighlightClickableSpan : ClickableSpan(), OnHighlightListener, OnLongPressListener {

    companion object

    /**
     * Set and cleared by ExtendLinkMovementMethod around a press; read in updateDrawState.
     */
    var highlighted = false

    /**
     * Default does nothing, yet a long press still stops the click on release.
     */
    override fun onLongPress(view: View) {
        // only tappable
    }

    final override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        if (highlighted) {
            // Alpha 64 of 255 gives a background at about a quarter opacity of the link colour.
            ds.bgColor = Color.argb(64, Color.red(ds.linkColor), Color.green(ds.linkColor), Color.blue(ds.linkColor))
        }

        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
