/*
 * Makes a phone number clickable: a tap opens it as a tel: link, and a long press copies the bare
 * number.
 */
package com.pelnorel.android.shard.syntax.span

import android.view.View

class TelLinkSpan(
    private val phoneNumber: String
) : HighlightClickableSpan() {

    override fun onLongPress(widget: View) {
        widget.context.copyToClipboard(phoneNumber)
    }

    override fun onClick(widget: View) {
        widget.context.openLink("tel:", phoneNumber)
    }
}
