/*
 * Maps text-change events to message strings. Each collect runs the upstream through a new
 * InitialMessageCollector, so every event, including the upstream's initial value, yields the
 * view's current message.
 */
package com.pelnorel.android.shard.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.ldralighieri.corbind.internal.InitialValueFlow
import ru.ldralighieri.corbind.widget.TextViewTextChangeEvent

class MessageTextFlow(
  private val upstream: InitialValueFlow<TextViewTextChangeEvent>,
  private val view: TimelineInputView
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(InitialMessageCollector(collector, view))
  }
}
