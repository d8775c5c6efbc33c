/*
 * Supplies a keyboard height in whole pixels, read from the default_keyboard_height dimension
 * resource.
 */
package com.pelnorel.android.shard.view

import jp.ecstudio.chatworkandroid.R

internal class DefaultKeyboardHeight(private val view: TimelineInputView) : () -> Int {
  override fun invoke(): Int {
    return view.resources.getDimensionPixelSize(R.dimen.default_keyboard_height)
  }
}
