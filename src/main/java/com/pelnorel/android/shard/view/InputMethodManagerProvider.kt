/*
 * Gets the input method manager from the context's system services. It throws
 * IllegalStateException when the service is missing or is not an InputMethodManager.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.view.inputmethod.InputMethodManager

internal class InputMethodManagerProvider(private val context: Context) : () -> InputMethodManager {
  override fun invoke(): InputMethodManager {
    return context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
      ?: error("Can not get input method manager")
  }
}
