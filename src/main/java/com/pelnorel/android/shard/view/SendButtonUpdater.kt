/*
 * For each text, enables the send button only when the text is non-blank and at most 65535 UTF-8
 * bytes, and shows the counter only above that limit. For example, 30000 three-byte characters
 * make 90000 bytes, which disables the button.
 */
package com.pelnorel.android.shard.view

import androidx.core.view.isVisible
import jp.ecstudio.chatworkandroid.R
import okio.utf8Size

internal class SendButtonUpdater(private val view: TimelineInputView) : suspend (String) -> Unit {
  override suspend fun invoke(text: String) {
    val isTooLong = text.utf8Size() > 65535L
    val sendButton = view.binding.iconQuote
    sendButton.isEnabled = text.isNotBlank() && !isTooLong
    sendButton.setImageResource(R.drawable.ic_send)
    view.binding.counterText.isVisible = isTooLong
  }
}
