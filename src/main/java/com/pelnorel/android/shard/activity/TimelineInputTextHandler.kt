/*
 * Passes each string it receives to the timeline input view's appendMessage.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.view.TimelineInputView

class TimelineInputTextHandler(
    val inputView: TimelineInputView
) : (String) -> Unit {
    override fun invoke(message: String) {
        inputView.appendMessage(message)
    }
}
