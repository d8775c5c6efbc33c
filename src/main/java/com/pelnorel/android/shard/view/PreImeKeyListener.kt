package com.pelnorel.android.shard.view

/**
 * Receives key events on the message field before the input method does.
 */
class PreImeKeyListener(private val view: TimelineInputView) :
  CwEditText.OnKeyPreImeListener {
  // Back before the input method closes it drops the field's focus.
  override fun onKeyPreIme() {
    view.binding.timelineInputEditText.clearFocus()
  }
}
