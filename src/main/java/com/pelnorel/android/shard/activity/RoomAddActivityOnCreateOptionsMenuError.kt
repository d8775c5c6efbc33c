package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector receives no replacement value, and nothing is logged or rethrown.
 */
internal suspend fun RoomAddActivity.onCreateOptionsMenuError(
  collector: FlowCollector<CharSequence>,
  throwable: Throwable
) {
  // Errors from the input flow are ignored
}
