package com.pelnorel.android.shard.view

import android.view.inputmethod.InputMethodManager

/**
 * Runnable that makes an implicit request for the soft keyboard for the given edit text, through
 * the view's input method manager.
 */
class SetMessageShowKeyboard(
  private val view: TimelineInputView,
  private val editText: CwEditText
) : Runnable {
  override fun run() {
    view.inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
  }
}
