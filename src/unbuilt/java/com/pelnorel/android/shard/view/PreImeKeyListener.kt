package com.pelnorel.android.shard.view

/**
 * Receives key events on the message field before the input method does.
 */
class PreImeKeyListener(private val view: TimelineInputView) :
  CwEditText.OnKeyPreImeListener
