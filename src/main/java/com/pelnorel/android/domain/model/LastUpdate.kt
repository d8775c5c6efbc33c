/*
 * Pairs an optional oldest browsable message id and time with a creation timestamp.
 */
package com.pelnorel.android.domain.model

data class LastUpdate(
    val oldestBrowsableMessageId: String?,
    val oldestBrowsableMessageCreateTimeStamp: String?,
    val createTimeStamp: Long
)
