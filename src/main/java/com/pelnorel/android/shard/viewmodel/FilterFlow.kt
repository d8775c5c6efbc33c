/*
 * Wraps a Boolean flow so each collector receives values through FilterCollector, which checks the
 * view model's timeline state as each value is emitted.
 */
package com.pelnorel.android.shard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter flow
 */
internal class FilterFlow(
  private val source: Flow<Boolean>,
  private val viewModel: TimelineViewModel,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(
      FilterCollector(
        collector,
        viewModel,
      )
    )
  }
}
