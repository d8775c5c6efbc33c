/*
 * Passes each focus change to the view's suspending updateBackground.
 */
package com.pelnorel.android.shard.view

internal class FocusStateUpdater(private val view: TimelineInputView) : suspend (Boolean) -> Unit {
  override suspend fun invoke(isFocused: Boolean) {
    view.updateBackground(isFocused)
  }
}
