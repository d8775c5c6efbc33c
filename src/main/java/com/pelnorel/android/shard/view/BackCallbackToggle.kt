/*
 * Registers the view's back callback with the activity's back dispatcher while the input is
 * focused, and unregisters it on blur. backCallback must be non-null, or `!!` throws.
 */
package com.pelnorel.android.shard.view

import app.dialog.ArgumentExtractors

internal class BackCallbackToggle(private val view: TimelineInputView) : (Boolean) -> Unit {
  override fun invoke(isFocused: Boolean) {
    if (isFocused) {
      ArgumentExtractors.registerBackCallbackCompat(
        view.activity.onBackInvokedDispatcher,
        view.backCallback!!
      )
    } else {
      view.activity.onBackInvokedDispatcher
        .unregisterOnBackInvokedCallback(view.backCallback!!)
    }
  }
}
