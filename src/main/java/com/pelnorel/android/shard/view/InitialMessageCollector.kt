/*
 * Ignores the content of each text-change event and emits the view's current input message
 * instead; it emits nothing when the input view or its message is null.
 */
package com.pelnorel.android.shard.view

import kotlinx.coroutines.flow.FlowCollector
import ru.ldralighieri.corbind.widget.TextViewTextChangeEvent

class InitialMessageCollector(
  private val downstream: FlowCollector<String>,
  private val view: TimelineInputView
) : FlowCollector<TextViewTextChangeEvent> {
  override suspend fun emit(value: TextViewTextChangeEvent) {
    view.binding.inputView?.message?.let { downstream.emit(it) }
  }
}
