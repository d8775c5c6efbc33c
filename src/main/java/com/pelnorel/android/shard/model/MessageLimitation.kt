/*
 * Serializable browsing limits. Both browse limits may be null, but daysWithoutNotification may
 * not.
 */
package com.pelnorel.android.shard.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageLimitation(
    val lastUpdate: LastUpdate?,
    val browsableMessageCountLimit: Int?,
    val browsableMessageDayLimit: Int?,
    val daysWithoutNotification: Long
)
