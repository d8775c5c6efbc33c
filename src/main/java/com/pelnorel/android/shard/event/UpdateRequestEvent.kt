/*
 * One-value enum used as an event with no data, so every occurrence is the same INSTANCE.
 */
package com.pelnorel.android.shard.event

enum class UpdateRequestEvent {
  INSTANCE
}
