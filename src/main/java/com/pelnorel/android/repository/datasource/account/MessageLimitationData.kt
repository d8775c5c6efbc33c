/*
 * Serializable account data holding the message browsing limits, turned into the domain
 * MessageLimitation by toMessageLimitation.
 */
package com.pelnorel.android.repository.datasource.account

import com.pelnorel.android.domain.model.LastUpdate
import com.pelnorel.android.domain.model.MessageLimitation
import kotlinx.serialization.Serializable

@Serializable
data class MessageLimitationData(
    val lastUpdate: LastUpdateData?,
    val browsableMessageCountLimit: Int?,
    val browsableMessageDayLimit: Int?,
    val daysWithoutNotification: Long
) {
    /**
     * Fields are passed to MessageLimitation by position, so their order here must match that
     * constructor; daysWithoutNotification has no default and is never null.
     */
    fun toMessageLimitation(): MessageLimitation = MessageLimitation(
        lastUpdate?.let {
            LastUpdate(
                it.oldestBrowsableMessageId,
                it.oldestBrowsableMessageCreateTimeStamp,
                it.createTimeStamp
            )
        },
        browsableMessageCountLimit,
        browsableMessageDayLimit,
        daysWithoutNotification
    )
}
