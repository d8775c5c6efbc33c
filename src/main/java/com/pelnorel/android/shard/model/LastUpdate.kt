/*
 * Serializable record of the oldest browsable message and the update's creation time.
 */
package com.pelnorel.android.shard.model

import kotlinx.serialization.Serializable

@Serializable
data class LastUpdate(
  val oldestBrowsableMessageId: String?,
  val oldestBrowsableMessageCreateTimeStamp: String?,
  val createTimeStamp: Long
)
