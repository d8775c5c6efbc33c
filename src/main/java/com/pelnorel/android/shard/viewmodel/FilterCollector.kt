/*
 * Passes a true value downstream only while the timeline is opened and new chats are not loading;
 * false values are always dropped.
 */
package com.pelnorel.android.shard.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter collector
 */
internal class FilterCollector(
  private val downstream: FlowCollector<Boolean>,
  private val viewModel: TimelineViewModel,
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value && viewModel.isTimelineOpened && !viewModel.isLoadingNewChats) {
      downstream.emit(value)
    }
  }
}
