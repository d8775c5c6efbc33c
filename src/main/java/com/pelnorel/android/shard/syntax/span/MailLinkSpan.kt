/*
 * Makes a mail address clickable: a tap opens it as a mailto: link, and a long press copies the
 * bare address.
 */
package com.pelnorel.android.shard.syntax.span

import android.view.View

class MailLinkSpan(
    private val mailAddress: String
) : HighlightClickableSpan() {

    override fun onLongPress(widget: View) {
        widget.context.copyToClipboard(mailAddress)
    }

    override fun onClick(widget: View) {
        widget.context.openLink("mailto:", mailAddress)
    }
}
